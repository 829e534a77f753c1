/*
 * When a lease status arrives, opens LtrBaseActivity with the status under LEASE_DETAILS and
 * finishes the current activity, so back does not return here.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.ltr.LtrBaseActivity

class WynnPlanSelectionFragmentInitObserversClosure6(
    private val fragment: WynnPlanSelectionFragment
) : (LeaseStatusResponse) -> Unit {
    override fun invoke(leaseStatusResponse: LeaseStatusResponse) {
        val intent = Intent(fragment.requireActivity(), LtrBaseActivity::class.java)
        intent.putExtra("LEASE_DETAILS", leaseStatusResponse)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
