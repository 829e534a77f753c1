/*
 * On tap, calls onShown with this dialog if a listener is set; the dialog is dismissed whether or
 * not one is.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure26(private val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        dialog.listener?.onShown(dialog)
        dialog.dismiss()
    }
}
