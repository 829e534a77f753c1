/*
 * Listens to the saver pack details dialog shown before buying. Buy-now logs, dismisses and buys
 * the currently selected pack if an id is set, with no timing check. Close logs a plain event.
 */
package app.talvelor.bike.ui.saverpacks

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.saverpacks.dialogs.SaverPackDetailsDialog

class SaverPacksActivityShowAlertBeforeBuyingPackSaverPackDetailsDialogClosure1x1(
    val activity: SaverPacksActivity,
    val body:EventBody
) : SaverPackDetailsDialog.Listener{
    override fun onBuyNow(dialog: SaverPackDetailsDialog) {
        activity.logEvent("SP-DETS-DIALOG_BUY-NOW_CTA-BTN",body)

        dialog.dismiss()

        activity.selectedPackId?.let { activity.buySaverPack(
            it, activity.selectedPack
        ) }
    }

    override fun onClose() {
        activity.logPlainEvent("SP-DETS-DIALOG_CLOSE_CTA-BTN")
    }

}
