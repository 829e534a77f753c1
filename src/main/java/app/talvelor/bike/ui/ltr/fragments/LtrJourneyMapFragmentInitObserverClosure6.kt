package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LeaseStatusResponse

/**
 * The reservation's lease status (read by the view model or handed back by the screen) becomes the
 * screen's lease; anything else is ignored.
 */
internal class LtrJourneyMapFragmentInitObserverClosure6(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(reservation: Any?) {
        val leaseStatus = reservation as? LeaseStatusResponse ?: return
        LtrJourneyMapFragment.updateLeaseStatus(fragment, fragment.leaseState, leaseStatus)
    }
}
