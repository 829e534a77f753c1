/*
 * Wraps an upload callback that takes no arguments, so invoking this just calls it.
 */
package app.talvelor.bike.ui.kyc.screens

internal class UploadImageScreenImageContentClosure3x1(
    private val uploadImageClicked: () -> Unit,
) : Function0<Unit> {
    public operator override fun invoke() {
        uploadImageClicked();
    }
}
