/*
 * Keeps a snapshot of one RadioItem call so the composition runtime can repeat that call later
 * without the caller running again.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.kycVerification.Document

// Re-runs RadioItem with the captured arguments when its scope recomposes.
internal class ChooseGovtIdScreenRadioItemClosure3(
    val modifier: Modifier,
    val currentDocument: Document,
    val selectedDocument: Document,
    val onDocumentSelected: (Document) -> Unit,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int): Unit {
        // The Int given to invoke is ignored, and changed is OR-ed with 1 before
        // updateChangedFlags, so that bit is set on every repeat; default passes through as
        // captured.
        RadioItem(
            modifier,
            currentDocument,
            selectedDocument,
            onDocumentSelected,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1),
            default,
        )
    }
}
