/*
 * Click handler that finishes the held activity when invoked; null does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

internal class PrivacyPolicyBackAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
