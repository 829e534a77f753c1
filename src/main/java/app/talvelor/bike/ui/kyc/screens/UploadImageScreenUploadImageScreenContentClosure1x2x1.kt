package app.talvelor.bike.ui.kyc.screens

/** Submit click in [UploadImageScreenContent], forwarding to `onSubmitClicked`. */
internal class UploadImageScreenUploadImageScreenContentClosure1x2x1(
    private val onSubmitClicked: () -> Unit
) : () -> Unit {
    /**
     * Calls the captured onSubmitClicked with no extra arguments or checks.
     */
    override fun invoke() {
        onSubmitClicked()
    }
}
