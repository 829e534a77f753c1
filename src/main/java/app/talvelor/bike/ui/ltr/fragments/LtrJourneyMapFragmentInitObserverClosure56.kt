package app.talvelor.bike.ui.ltr.fragments

/**
 * Whether the BLE details of a pending swap are shown: while they are not, the panel is held.
 */
internal class LtrJourneyMapFragmentInitObserverClosure56(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(shown: Boolean?) {
        fragment.keepBottomSheet = shown == false
    }
}
