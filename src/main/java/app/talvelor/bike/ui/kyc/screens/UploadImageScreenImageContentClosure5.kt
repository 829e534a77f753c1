/*
 * Keeps the side flag, the document, both click callbacks and the changed flags of an ImageContent
 * call. Invoking it with a Composer repeats that call with the same values.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.kycVerification.Document

// Recomposes ImageContent with the arguments it was first called with.
internal class UploadImageScreenImageContentClosure5(
    private val isFront: Boolean,
    private val chosenDocument: Document,
    private val uploadImageClicked: () -> Unit,
    private val onCancelImageClicked: (Document, Boolean) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public operator override fun invoke(composer: Composer, flags: Int) {
        // Passes the saved changed value with its lowest bit set, not the flags argument.
        ImageContent(isFront, chosenDocument, uploadImageClicked, onCancelImageClicked, composer, updateChangedFlags(changed or 1));
    }
}
