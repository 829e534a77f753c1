/*
 * Listens to the saver pack details dialog opened from the recommended list. Buy-now logs,
 * dismisses, makes the pack at the given index the activity's selection, and asks the view model
 * to run pre-purchase checks with that pack's id. Close only logs.
 */
package app.talvelor.bike.ui.saverpacks

import android.os.SystemClock
import app.talvelor.bike.ui.saverpacks.dialogs.SaverPackDetailsDialog
import app.talvelor.bike.ui.saverpacks.viewmodel.SaverPacksViewModel
import app.talvelor.bike.util.KotlinUtility
import kotlinx.serialization.json.JsonObject

class SaverPacksActivityOnSaverPackSelectSaverPackDetailsDialogClosure1x1(
    val activity: SaverPacksActivity,
    val body: JsonObject,
    val index: Int
) : SaverPackDetailsDialog.Listener{
    override fun onBuyNow(dialog: SaverPackDetailsDialog) {
        activity.logJsonEvent("SP-DETS-DIALOG_BUY-NOW_CTA-BTN", body)
        dialog.dismiss()

        if (activity.selectedPackId != null) {
            // Proceeds only when at least 1000 ms of elapsed realtime have passed since
            // KotlinUtility.lastSyncTime; for example, 600 ms after it, the click is dropped
            // silently.
            val timeSinceLastClick = SystemClock.elapsedRealtime() - KotlinUtility.lastSyncTime
            if (timeSinceLastClick >= 1000L) {
                val packs = activity.recommendedPacks
                if (packs != null) {
                    activity.selectedPack = packs.get(index)
                    activity.selectedPosition = index
                    activity.selectedPackId = packs.get(index).id

                    val params =  activity.requestParams
                    // A pack with a null id puts null under promo_plan_id.
                    params["promo_plan_id"] = packs.get(index).id?.toLong()

                    (activity.viewModel as SaverPacksViewModel).preSaverPackBuyChecks(
                        params,
                        false
                    )
                }
            }
        }
    }

    override fun onClose() {
        activity.logJsonEvent("SP-DETS-DIALOG_CLOSE_CTA-BTN", body)
    }

}
