/*
 * On tap, only dismisses the dialog, without notifying any listener or logging anything.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure32(private val dialog: GeneralBottomSheetDialog) : AnimateButtonOnTouchListener(){
    override fun onClick() {
        dialog.dismiss()
    }

}
