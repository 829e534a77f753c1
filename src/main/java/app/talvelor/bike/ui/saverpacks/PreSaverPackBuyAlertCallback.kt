/*
 * Handles the two buttons of the pre-purchase alert dialog for saver packs. Each click logs an
 * event named from the response's prefix with the shared body and closes the dialog. Buy-now then
 * starts the purchase through the activity.
 */
package app.talvelor.bike.ui.saverpacks

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.responseobjects.SaverPackPurchaseDialogResponse
import app.talvelor.bike.ui.saverpacks.dialogs.PreSaverPackBuyAlertDialog

class PreSaverPackBuyAlertCallback(
    val activity: SaverPacksActivity, val response: SaverPackPurchaseDialogResponse,
    val body:EventBody): PreSaverPackBuyAlertDialog.Listener{
    override fun onCancelClick(dialog: PreSaverPackBuyAlertDialog) {
        activity.logEvent(response.event_prfix+"CANCEL",body)
        dialog.dismiss()
    }

    override fun onBuyNowClick(dialog: PreSaverPackBuyAlertDialog) {
        activity.logEvent(response.event_prfix+"BUY-NOW",body)
        dialog.dismiss()

        // Without a selected pack id, buy-now only logs and dismisses.
        activity.selectedPackId?.let {
            activity.buySaverPack(
                it, activity.selectedPack)
        }
    }

}
