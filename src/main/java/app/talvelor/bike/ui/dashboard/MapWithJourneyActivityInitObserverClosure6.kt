/*
 * Reacts to a base response. On status 200 it clears the stored promo code and shows a
 * ride-unlocked bottom sheet carrying the response message; any other status is ignored.
 */
package app.talvelor.bike.ui.dashboard

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.ui.onboarding.RideUnlockedBSDialog
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapWithJourneyActivityInitObserverClosure6(
    private val activity: MapWithJourneyActivity
) : (BaseResponse) -> Unit {
    override fun invoke(eventData: BaseResponse) {
        // Only exactly 200 passes; for example, a 201 or 204 does nothing at all.
        if (eventData.status == 200) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                CommonUtils.putStringPref(
                    LocalStorage.getInstance(activity.applicationContext).regPrefs,
                    "UBER_PROMO_CODE",
                    ""
                )
                // The dialog is tagged with its class name, so each show uses the same fragment
                // tag.
                RideUnlockedBSDialog.newInstance(eventData.message).show(
                    activity.supportFragmentManager,
                    RideUnlockedBSDialog::class.java.name
                )
            }
        }
    }
}
