package app.talvelor.bike.ui.testRide

/**
 * The answer of a BLE connection step (TestRideFragment.OnViewCreatedCallback): onResponse when it
 * went through, onError with the reason otherwise.
 */
interface CoroutineCallBack {
    fun onResponse()
    fun onError(error: String?)
}
