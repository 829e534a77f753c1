/*
 * Creates a header-only general bottom sheet, fills it with the message from the given response
 * and an OK heading string, shows it and returns it to the caller. Every listener callback is
 * empty, so dismissing, cancelling or tapping any action does nothing beyond what the dialog
 * itself does.
 */
package app.talvelor.bike.ui.invoiceDetails

import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.BaseResponse
import kotlinx.coroutines.CoroutineScope

// Builds and shows the dialog telling the user that the payment cannot be made
internal class InvoiceDetailsFragmentCanUserPayClosure1x1x1x2(
    private val fragment: InvoiceDetailsFragment,
    private val response: BaseResponse
) : suspend (CoroutineScope) -> GeneralBottomSheetDialog {

    override suspend fun invoke(scope: CoroutineScope): GeneralBottomSheetDialog {
        val dialog = GeneralBottomSheetDialog(fragment.requireContext(),
            BottomSheetType.YULU_ONLY_HEADER.value,
            object : GeneralBottomSheetDialog.Listener {
            override fun onShown(generalBottomSheetDialog: GeneralBottomSheetDialog) {
            }

            override fun onDismissed() {}

            override fun onCancelled() {}

            override fun onActionClicked(
                dialog: GeneralBottomSheetDialog,
                action: BottomSheetType
            ) {
            }

            override fun onSecondaryClicked() {}

            override fun onTertiaryClicked() {}

            override fun onExtraAction() {}
        })
        dialog.configure()
        dialog.setMessage(response.message)
        // The heading text comes from the fragment's context, so the fragment must still be
        // attached here; requireContext throws otherwise.
        dialog.setHeadingText(fragment.requireContext().getString(R.string.txt_ok_got))
        dialog.show()
        // Returning the shown dialog gives the caller a handle to it.
        return dialog
    }

}
