/*
 * Handles a tap on the destination-mismatch cancel button by calling the listener's onShown, then
 * dismissing. The button is disabled during both calls, and destinationMismatchedBinding must be
 * non-null.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure14(private val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        dialog.destinationMismatchedBinding!!.cancelButton.isEnabled = false
        dialog.listener?.onShown(dialog)
        dialog.dismiss()
        dialog.destinationMismatchedBinding!!.cancelButton.isEnabled = true
    }
}
