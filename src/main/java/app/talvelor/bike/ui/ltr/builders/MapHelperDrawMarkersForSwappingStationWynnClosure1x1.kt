/*
 * Places swapping-station markers on the helper's map one station at a time, and records each
 * added station in the helper's lists and flags. For every station, an icon is built in a child
 * coroutine and awaited, and marker options are prepared. The marker is then added on the main
 * thread, where the helper's state is also changed. After all stations, onDone runs on the main
 * thread. One second later, a location report built from the view model's last location is sent
 * for a low-battery check.
 */
package app.talvelor.bike.ui.ltr.builders

import android.os.Handler
import android.os.Looper

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class MapHelperDrawMarkersForSwappingStationWynnClosure1x1(
    private val stations: List<Zone>,
    private val helper: MapHelper,
    private val onDone: () -> Unit,
    private val model: WynnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Each station is flagged as a swap station before its icon is built, so the flag is set
        // even if its marker is never added.
        stations.forEachIndexed { index, station ->
            station.isSwapStation = 1

            val iconBitmap = scope.async { helper.createSwappingStationIcon(station) }.await()
            val markerOptions = MarkerOptions().apply {
                position(LatLng(station.latitude?.toDouble() ?: .0, station.longitude?.toDouble() ?: .0))
                    .title(station.station_name)
                icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            }

            withContext(Dispatchers.Main) {
                val marker = helper.map.addMarker(markerOptions)
                marker?.apply {
                    tag = station.id.toString()
                    snippet = "swapping_station"
                    // The title set from station_name in the options is cleared once the marker
                    // exists; the station id goes into the tag instead.
                    title = ""
                }
                // A null marker leaves the station out of every list and flag, though the
                // "Stations added" log below still runs.
                if (marker != null) {
                    // swapStationZones is nullable, so when it is null this add is skipped while
                    // the other two lists still grow.
                    helper.swapStationZones?.add(station)
                    helper.stationMarkers.add(marker)
                    helper.stationZones.add(station)

                    // This flag is only ever turned on here. For example, if nearbyRadius were
                    // 500, a station at distance 300 would set it.
                    if (!helper.hasNearbyStation && station.distance <= helper.nearbyRadius) {
                        helper.hasNearbyStation = true
                    }
                    if (station.distance > helper.nearbyRadius && station.distance < helper.maxRadius && station.is_active == 1) {
                        station.battery_count
                    }
                    // Any active station with at least one battery sets hasBatteryStation, which
                    // this loop never clears.
                    if (station.is_active == 1 && station.battery_count > 0) {
                        helper.hasBatteryStation = true
                    }
                    Timber.d("Station marker added $index Swap station id ${station.id}")
                }
                Timber.d("Stations added $index")
            }
        }

        // Runs only after every station has been processed.
        withContext(Dispatchers.Main) { onDone() }

        // Report the current location to the view model after 1 s
        Handler(Looper.getMainLooper()).postDelayed({
            // This block runs on the main looper one second after onDone. The location fields are
            // read at that moment and stay null when the view model has no last location.
            val request = UserLocationRequest().apply {
                journey_id = YuluConsumerApplication.getInstance().journeyId
                accuracy = model.lastLocation?.accuracy
                latitude = model.lastLocation?.latitude
                longitude = model.lastLocation?.longitude
                os = "Android"
                source = "mobile"
            }
            model.checkForLowBatteryCall(request)
        }, 1_000L)
    }
}
