package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.GenericDialogInterface
import app.talvelor.bike.ui.dialog.GenericConfirmationDialog

/**
 * Callback for the
 * Generic Confirmation Dialog that dismisses it on either button
 *
 * @param dialog Instance of Generic Confirmation Dialog
 */
class LtrJourneyMapFragmentAlertUserIfOnLTRLiveJourneyForEndSubscriptionClosure(
    val dialog: GenericConfirmationDialog
) : GenericDialogInterface {
    /**
     * Dismissing is the only action, whichever button is pressed.
     */
    override fun onPositiveClick() {
        dialog.dismiss()
    }

    override fun onNegativeClick() {
        dialog.dismiss()
    }
}
