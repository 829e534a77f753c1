/*
 * A singleton (Boolean) -> Unit callback that ignores its argument.
 */
package app.talvelor.bike.ui.kyc.screens

internal object UploadUserProfileScreenRRememberPermissionStateClosure : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
