/*
 * Handles a tap on the ride-confirmation cancel button by calling the listener's onShown, then
 * dismissing. The button is disabled during both calls, and rideConfirmationBinding must be
 * non-null.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure10(private val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        dialog.rideConfirmationBinding!!.cancelButton.isEnabled = false
        dialog.listener?.onShown(dialog)
        dialog.dismiss()
        dialog.rideConfirmationBinding!!.cancelButton.isEnabled = true
    }
}
