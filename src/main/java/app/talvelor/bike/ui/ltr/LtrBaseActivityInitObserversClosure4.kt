/*
 * Lease-status observer that stores the response on the activity and in secure preferences, even
 * when the response is null. If a fetch was marked pending, it clears the flag and opens tab 4.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.lease.models.LeaseStatusResponse

class LtrBaseActivityInitObserversClosure4(
    private val activity: LtrBaseActivity
) : (LeaseStatusResponse?) -> Unit {

    override fun invoke(response: LeaseStatusResponse?) {
        with(activity) {
            leaseStatus = response
            if (securePreferences != null) securePreferences!!.saveLeaseStatus(leaseStatus)
            if (pendingLeaseFetch) {
                // Clearing the flag before navigating means later responses do not navigate again
                // unless the flag is set once more.
                pendingLeaseFetch = false
                navigateToBottomTab(4)
            }
        }
    }
}
