/*
 * Success callback for the health request. It caches the response data as JSON in wynnPrefs, then
 * emits that data into the flow and closes it.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse

import com.google.gson.Gson

import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelGetHealthRequestClosure1x1x1x1(private val viewModel: WynnViewModel, private val scope: ProducerScope<HealthStatusResponse?>) : (ObjectBaseResponseMeta<HealthStatusResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<HealthStatusResponse>) {
        // The ?. chain skips caching when localStorage or wynnPrefs is null, and the emission
        // below still happens.
        viewModel.localStorage?.wynnPrefs?.edit()
            ?.apply {
                putString("HEALTH_STATUS_RESPONSE", Gson().toJson(it.data))
                // This call resolves to the editor's own apply, which writes the edit
                // asynchronously. The outer apply is Kotlin's scope function.
                apply()
            }
        scope.trySend(it.data)
        scope.close()
    }
}
