/*
 * Reacts to the answer of the checks made before a saver pack is bought. A null answer does
 * nothing. An answer that asks for a dialogue logs its shown event and opens the confirmation
 * dialog. Otherwise the selected pack is bought at once.
 */
package app.talvelor.bike.ui.saverpacks

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.responseobjects.SaverPackPurchaseDialogResponse
import app.talvelor.bike.ui.saverpacks.dialogs.PreSaverPackBuyAlertDialog

/**
 * The checks before buying a pack answered: a warning to confirm, or straight on to buying.
 */
internal class SaverPacksActivityInitObserversClosure3(
    private val activity: SaverPacksActivity
) : (SaverPackPurchaseDialogResponse?) -> Unit {
    override fun invoke(response: SaverPackPurchaseDialogResponse?) {
        if (response == null) return
        val body = EventBody()
        if (response.show_dialogue) {
            activity.logEvent(response.event_prfix + "SHOWN", body)
            // A missing description becomes an empty list and a missing type the list type. The
            // callback gets the activity, this answer and the same event body the shown event was
            // logged with.
            val dialog = PreSaverPackBuyAlertDialog.newInstance(
                response.heading,
                response.description ?: emptyList(),
                response.type ?: PreSaverPackBuyAlertDialog.TYPE_LIST,
                PreSaverPackBuyAlertCallback(activity, response, body)
            )
            dialog.show(activity.supportFragmentManager, PreSaverPackBuyAlertDialog::class.java.name)
        } else {
            // Nothing is bought when no pack id is selected.
            activity.selectedPackId?.let { activity.buySaverPack(it, activity.selectedPack) }
        }
    }
}
