package app.talvelor.bike.ui.ltr.fragments

/**
 * A swap checked for a redirection: only whether it must be paid comes back, and the rider is sent
 * to the QR scan with that flag (swapRequestLiveData's observer closes BLE and opens the scan).
 */
internal class LtrJourneyMapFragmentInitObserverClosure11(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(paymentRequired: Any?) {
        fragment.viewModel.swapRequestLiveData.postValue(paymentRequired == true)
    }
}
