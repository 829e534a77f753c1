/*
 * Adapts one enqueued Retrofit location-update call to a callback flow. Each outcome sends exactly
 * one value and then closes the channel.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.LocationUpdateResponse
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Emits the location update response (or null on failure) and closes the flow.
 */
class WynnViewModelPushLocationToServerClosure1x1(val scope: ProducerScope<LocationUpdateResponse?>) : Callback<LocationUpdateResponse> {
    override fun onFailure(call: Call<LocationUpdateResponse>, t: Throwable) {
        t.printStackTrace()
        scope.trySend(null)
        scope.close()
    }

    /**
     * A non-2xx status sends null, which is the same value a network failure sends. A successful
     * response can also carry a null body.
     */
    override fun onResponse(call: Call<LocationUpdateResponse>, response: Response<LocationUpdateResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            scope.trySend(body)
        } else {
            scope.trySend(null)
        }
        // Closing in both branches ends the flow after its single emission.
        scope.close()
        Timber.d("Location update to server success")
    }
}
