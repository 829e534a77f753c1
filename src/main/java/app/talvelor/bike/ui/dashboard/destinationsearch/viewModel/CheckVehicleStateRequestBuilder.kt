/*
 * Fills in a request wrapper for one journey's bike-state lookup. It adds query parameters
 * carrying the journey id, sets the API call, and attaches success and failure callbacks. Both
 * callbacks share one lock reference and one producer scope.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.retrofit.RestClient

import com.google.gson.JsonObject

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

internal class CheckVehicleStateRequestBuilder(
    private val jId: String,
    private val isLocked: AtomicReference<Boolean?>,
    private val scope: ProducerScope<Boolean>,
) : Function1<RequestWrapper<JsonObject>, Unit> {
    override fun invoke(request: RequestWrapper<JsonObject>) {
        val params = HashMap<String, String>().apply {
            set("userSource", "android-customer-app")
            set("jid", jId)
        }
        // This call runs before RestClient.api is read on the next line, and its return value is
        // discarded.
        RestClient.getInstance()
        request.single = RestClient.api.getBikeStateV2(params)
        // Both callbacks get the same AtomicReference and scope, so whichever one runs reads the
        // lock state, sends the result and closes the channel.
        request.onSuccess = CheckVehicleStateSuccessCallback(isLocked, scope)
        request.onFail = CheckVehicleStateErrorCallback(scope, isLocked)
    }
}
