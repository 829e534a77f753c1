package app.talvelor.bike.ui.ltr.fragments

/**
 * The YMax intro was confirmed: the map follows up with the swap flow.
 */
internal class LtrJourneyMapFragmentInitObserverClosure54(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(confirmed: Boolean?) {
        if (confirmed != true) return
        fragment.startSwapFlow("ymax_intro")
    }
}
