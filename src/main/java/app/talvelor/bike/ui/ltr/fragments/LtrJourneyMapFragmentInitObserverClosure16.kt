package app.talvelor.bike.ui.ltr.fragments

/**
 * The extra-kilometre purchase failed: the screen's loaders stop.
 */
internal class LtrJourneyMapFragmentInitObserverClosure16(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(inactive: Boolean?) {
        fragment.setLoading(false)
        fragment.showLoader(false)
    }
}
