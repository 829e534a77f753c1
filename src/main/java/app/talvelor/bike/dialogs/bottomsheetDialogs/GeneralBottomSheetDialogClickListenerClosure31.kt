/*
 * On tap, sends the dialog and its stored type to onActionClicked when a listener is set, then
 * dismisses the dialog either way.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure31(private val dialog: GeneralBottomSheetDialog, private val type : BottomSheetType) : AnimateButtonOnTouchListener(){
    override fun onClick() {
        dialog.listener?.onActionClicked(dialog,type)
        dialog.dismiss()
    }
}
