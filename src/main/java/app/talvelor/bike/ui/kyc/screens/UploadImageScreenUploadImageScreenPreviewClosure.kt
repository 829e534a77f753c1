package app.talvelor.bike.ui.kyc.screens

/** No-op callback used by [UploadImageScreenPreview]. */
internal object UploadImageScreenUploadImageScreenPreviewClosure : () -> Unit {
    /**
     * Does nothing, so a preview tap has no effect.
     */
    override fun invoke() {
    }
}
