/*
 * Handles an action string from an observer. The "locate_vehicle" action opens ActionsActivity
 * with the lease details and the battery-swap coupon page id, but only while the journey is
 * ON_JOURNEY. Every other action refreshes the lease.
 */
package app.talvelor.bike.ui.ltr

import android.content.Intent
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel

class LtrBaseActivityInitObserversClosure(
    private val activity: LtrBaseActivity
) : (String) -> Unit {

    override fun invoke(action: String) {
        when (action) {
            "locate_vehicle" -> {
                with(activity) {
                    // Outside a journey, the locate action is dropped with no feedback.
                    if (journeyViewModel().journeyStatus == LtrJourneyViewModel.JourneyStatus.ON_JOURNEY) {
                        val i = Intent(this, ActionsActivity::class.java)
                        // leaseStatus is whatever the lease observer last stored, which may be
                        // null.
                        i.putExtra("LEASE_DETAILS", leaseStatus)
                        i.putExtra("PAGE_ID_FOR_COUPON", AppConstants.CouponFromPage.BATTERY_SWAP.id)
                        startActivity(i)
                    }
                }
            }
            else -> {
                activity.refreshLease()
            }
        }
    }
}
