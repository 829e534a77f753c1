package app.talvelor.bike.ui.ltr.fragments

/**
 * The rider closed the empty-zone sheet: it leaves the screen and the journey panel comes back.
 */
internal class LtrJourneyMapFragmentInitObserverClosure57(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(closed: Boolean?) {
        if (closed != true) return
        fragment.dismissEmptyZoneSheet()
        fragment.showPanelIfNeeded()
    }
}
