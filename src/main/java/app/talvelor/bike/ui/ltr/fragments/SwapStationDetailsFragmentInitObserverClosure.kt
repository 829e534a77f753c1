/*
 * Handles a token-availability response by storing it on the fragment, then either starts a BLE
 * vehicle info read or prints the response on the main thread. The BLE path runs only when the
 * response sets do_get_info and the lock type is YULU_CONNECT_2X_ABOVE. Otherwise loading is
 * cleared at once.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import app.talvelor.bike.yuluSyncBle.YuluSyncAsyncV2
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwapStationDetailsFragmentInitObserverClosure(private val fragment: SwapStationDetailsFragment) :
    (TokenAvailableResponse) -> Unit {
    override fun invoke(response: TokenAvailableResponse) {
        fragment.tokenAvailable = response
        fragment.setLoading(true)
        val yuluSyncAsync = YuluSyncAsyncV2.getInstance(fragment.requireContext(), null)
        if ((fragment.tokenAvailable != null && fragment.tokenAvailable!!.do_get_info) && yuluSyncAsync.getLockType() == LockType.YULU_CONNECT_2X_ABOVE) {
            // Loading set above stays on until the vehicle info closure's callbacks clear it.
            fragment.launchVehicleInfoRequest("token_available")
        } else {
            fragment.setLoading(false)
            // The response is printed only while the view is resumed; otherwise it is dropped.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The field is copied into a local, so the launched block prints this call's
                // response even if tokenAvailable changes later.
                val tokenAvailable = fragment.tokenAvailable
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = SwapStationDetailsFragmentPrintTokenAvailableResponseClosure(fragment, tokenAvailable)
                )
            }
        }
    }
}
