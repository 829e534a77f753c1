/*
 * Click handler for one radio row: invoking it hands the document captured for that row to the
 * captured selection callback.
 */
package app.talvelor.bike.ui.kyc.screens

import app.talvelor.bike.models.kycVerification.Document

internal class ChooseGovtIdScreenRadioItemClosure2x1x1(
    val onDocumentSelected: (Document) -> Unit,
    val currentDocument: Document,
) : Function0<Unit> {
    override fun invoke(): Unit {
        onDocumentSelected(currentDocument)
    }
}
