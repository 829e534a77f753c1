/*
 * Handles a tap on the reservation-alert cancel button by calling the listener's onShown, then
 * dismissing. The button is disabled during both calls, and reservationAlertBinding must be
 * non-null.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.customView.AnimateButtonOnTouchListener

class GeneralBottomSheetDialogClickListenerClosure12(private val dialog: GeneralBottomSheetDialog, type : BottomSheetType) : AnimateButtonOnTouchListener() {
    override fun onClick() {
        dialog.reservationAlertBinding!!.cancelButton.isEnabled = false
        dialog.listener?.onShown(dialog)
        dialog.dismiss()
        dialog.reservationAlertBinding!!.cancelButton.isEnabled = true
    }
}
