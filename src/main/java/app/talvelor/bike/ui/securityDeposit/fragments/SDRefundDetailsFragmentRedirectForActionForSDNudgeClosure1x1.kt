/*
 * Waits 1.5 seconds, builds a refund request from the current location and type "1", and then
 * starts collecting the initiateSDRefund flow. Collection runs on the IO dispatcher inside the
 * fragment's lifecycle scope. Each non-null emission goes to handleInitiateSdRefund.
 */
package app.talvelor.bike.ui.securityDeposit.fragments

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SDRefundDetailsFragmentRedirectForActionForSDNudgeClosure1x1(
    private val fragment: SDRefundDetailsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The location is read only after this pause, so the request carries the coordinates
        // current at that moment.
        delay(1500)
        val map = HashMap<String, String>()
        map["latitude"] = LocationHelper.getInstance().latLng.latitude.toString()
        map["longitude"] = LocationHelper.getInstance().latLng.longitude.toString()
        map["type"] = "1"
        // Being in lifecycleScope, this collection is cancelled when the fragment's lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            (fragment.getViewModel() as YuluMoneyViewModel).initiateSDRefund(map).collect(
                object : FlowCollector<InitiateSDRefundResponse?> {
                    override suspend fun emit(value: InitiateSDRefundResponse?) {
                        // Null emissions are dropped without reaching the handler.
                        value?.let {
                            fragment.handleInitiateSdRefund(it)
                        }
                    }
                },
            )
        }
    }
}
