/*
 * Moves a point along a straight line from start, one fixed lat/lng step every 100 ms, and reports
 * each position to onUpdate; it runs as a suspend block in a coroutine scope.
 */
package app.talvelor.bike.logistics.ui.screens

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LogisticsSharedViewModelSimulateMovementClosure(
    private val steps: Int,
    private val start: LatLng,
    private val latStep: Double,
    private val lngStep: Double,
    private val onUpdate: (LatLng) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (i in 1..steps) {
            // Example: with start (10, 20), latStep 0.01 and 3 steps, it reports latitudes 10.01,
            // 10.02 and 10.03; start itself is never reported, and 0 steps report nothing.
            val newLatLng = LatLng(start.latitude + latStep * i, start.longitude + lngStep * i)
            onUpdate(newLatLng)
            delay(100)
        }
    }
}
