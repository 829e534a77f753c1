package app.talvelor.bike.ui.ltr.fragments

/**
 * The QR verification step of a swap: when it is asked for, the loaders stop and the panel comes
 * back collapsed so the scan can start from it.
 */
internal class LtrJourneyMapFragmentInitObserverClosure12(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(verify: Any?) {
        if (verify != true) return
        fragment.setLoading(false)
        fragment.updateBottomSheet()
    }
}
