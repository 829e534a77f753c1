/*
 * Handles a tap on the destination-mismatch confirm button by passing the dialog and its stored
 * type to onActionClicked, then dismissing. The button stays disabled meanwhile, and the binding
 * must be non-null.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure15(private val dialog: GeneralBottomSheetDialog, private val type : BottomSheetType) : AnimateButtonOnTouchListener(){
    override fun onClick() {
        dialog.destinationMismatchedBinding!!.confirmButton.isEnabled = false
        dialog.listener?.onActionClicked(dialog,type)
        dialog.dismiss()

        dialog.destinationMismatchedBinding!!.confirmButton.isEnabled = true

    }

}
