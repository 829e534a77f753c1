/*
 * Holds the isFront and chosenDocument values and the changed flags of a DocumentStatusView call,
 * so invoking it with a Composer calls DocumentStatusView again with those same values.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.kycVerification.Document

// Recomposes DocumentStatusView with the arguments it was first called with.
internal class UploadImageScreenDocumentStatusViewClosure2(
    private val isFront: Boolean,
    private val chosenDocument: Document?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public operator override fun invoke(composer: Composer, flags: Int) {
        // Passes the saved changed value with its lowest bit set, not the flags argument.
        DocumentStatusView(isFront, chosenDocument, composer, updateChangedFlags(changed or 1));
    }
}
