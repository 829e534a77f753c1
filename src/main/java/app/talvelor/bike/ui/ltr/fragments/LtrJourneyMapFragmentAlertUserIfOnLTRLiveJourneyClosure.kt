/*
 * Closes a GenericConfirmationDialog whichever button is pressed: both onPositiveClick and
 * onNegativeClick only dismiss the dialog and take no other action.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.GenericDialogInterface
import app.talvelor.bike.ui.dialog.GenericConfirmationDialog

class LtrJourneyMapFragmentAlertUserIfOnLTRLiveJourneyClosure(
    val dialog: GenericConfirmationDialog
) : GenericDialogInterface {
    override fun onPositiveClick() {
        dialog.dismiss()
    }

    override fun onNegativeClick() {
        dialog.dismiss()
    }
}
