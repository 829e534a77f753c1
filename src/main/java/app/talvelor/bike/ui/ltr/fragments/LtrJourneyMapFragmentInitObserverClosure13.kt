package app.talvelor.bike.ui.ltr.fragments

/**
 * Extra kilometres were bought: the lease status is read again so the journey shows the new limit.
 */
internal class LtrJourneyMapFragmentInitObserverClosure13(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(purchase: Any?) {
        if (purchase == null) return
        fragment.fetchLeaseStatus(false, false, false, true, 0)
    }
}
