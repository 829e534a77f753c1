/*
 * On tap, passes the dialog and its stored type to onActionClicked without dismissing, so the
 * dialog stays open.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure17(private val dialog: GeneralBottomSheetDialog, private val type : BottomSheetType) : AnimateButtonOnTouchListener(){
    override fun onClick() {
        dialog.listener?.onActionClicked(dialog,type)
    }

}
