/*
 * Binds a document and a side flag to the cancel callback, so a click handler with no arguments
 * can report which image to cancel.
 */
package app.talvelor.bike.ui.kyc.screens

import app.talvelor.bike.models.kycVerification.Document

internal class UploadImageScreenImageContentClosure2x1(
    private val onCancelImageClicked: (Document, Boolean) -> Unit,
    private val chosenDocument: Document,
    private val isFront: Boolean,
) : Function0<Unit> {
    public operator override fun invoke() {
        onCancelImageClicked(chosenDocument, isFront);
    }
}
