/*
 * Draws the list row at a given index as a RadioItem tied to the shared selection state. The row
 * shows selectedDocumentState's value as the current selection, and a tap writes the tapped
 * document back into that state. The scope argument is not used.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.kycVerification.Document

class ChooseGovtIdScreenChooseGovtIdScreenContentInvokeInlinedItemsDefaultClosure1x1x4(
    private val items: List<Document>,
    private val selectedDocumentState: MutableState<Document>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException before any row is drawn.
        val document: Document = items[index]
        RadioItem(
            modifier = Modifier,
            document = document,
            selected = selectedDocumentState.value,
            onClick = { selectedDocumentState.value = it },
        )
    }
}
