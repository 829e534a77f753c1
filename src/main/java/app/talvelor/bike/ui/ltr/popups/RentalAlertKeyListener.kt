/*
 * Handles key presses on the rental alert or nudge dialog. When the back key is released, it
 * reloads the nudge response from the fragment's arguments. It then finishes the host activity for
 * a KYC action and dismisses the dialog for any other action.
 */
package app.talvelor.bike.ui.ltr.popups

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

class RentalAlertKeyListener(
    val fragment: RentalAlertAndNudgeBottomSheet,
    val dialog: Dialog
) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's ACTION_UP is handled. Returning true consumes it, so the dialog's
        // own back handling is skipped. Other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.nudgeAlertResponse = fragment.arguments?.getParcelable<LtrNudgeAlertResponse>(
                "LTR_NUDGE_OR_ALERT_RESPONSE"
            )

            if (fragment.nudgeAlertResponse?.action == "KYC") {
                fragment.requireActivity().finish()
            } else {
                dialog.dismiss()
            }
            return true
        }
        return false
    }
}
