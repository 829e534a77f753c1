/*
 * Handles name/value event pairs. A new or cancelled order is passed to the service's handler on
 * the main thread, then updates stop and tracking refreshes after a pause. A total disconnect
 * stops the service on the main thread.
 */
package app.talvelor.bike.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class LocationTrackingServiceOnCreateClosure1x1(
    private val service: LocationTrackingService
) : FlowCollector<Pair<String, Long?>> {
    override suspend fun emit(value: Pair<String, Long?>) {
        when (value.first) {
            "ondc_new_order", "ondc_order_cancelled" -> {
                withContext(Dispatchers.Main) {
                    service.handleLocationEvent(value.second, value.first)
                }
                // Runs on the collector's dispatcher once the main-thread handler has returned.
                service.locationClient.stopUpdates()
                delay(200L)
                service.refreshTracking()
            }
            "total_disconnect" -> {
                withContext(Dispatchers.Main) {
                    service.stopTrackingService()
                }
            }
            "force_hide_floating_button" -> {
                value.second?.toLong()
            }
            else -> Unit
        }
    }
}
