/*
 * On tap, calls the listener's onExtraAction when a listener is set, then dismisses the dialog in
 * either case.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure18(private val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        dialog.listener?.onExtraAction()
        dialog.dismiss()
    }
}
