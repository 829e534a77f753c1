/*
 * Chooses the zone to preselect on the home map and returns it. When the device location is known,
 * it picks the nearest zone; otherwise it picks by bike count for the filter. Distances are
 * compared on the default dispatcher, and the helper's zoneMarker is read on the main thread. That
 * marker's icon is then redrawn with the zone bitmap. The call also installs a map click listener
 * that animates the camera to the tapped point.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.models.newHomePage.mapsAndZone.BikesAndZonesHomeResponse
import app.talvelor.bike.models.newHomePage.mapsAndZone.Zone
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class HomePageMapHelperSelectFirstMarkerClosure2(val helper: HomePageMapHelper, val filter : String, val zoneAndBikes: BikesAndZonesHomeResponse) : suspend (CoroutineScope) -> Zone? {

    override suspend fun invoke(scope: CoroutineScope) : Zone?{
        var markerTemp: Zone? = null
        var selectMarker: Marker? = null
        // Set again on every call, so this listener replaces any earlier map click listener.
        helper.mMap?.setOnMapClickListener { latLng ->
            helper.mMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
        }
        val myLocation = helper.mMap?.myLocation?.latLong
        withContext(Dispatchers.Default) {
            // Null when no location is known or when zoneAndBikes is empty, since minOrNull gives
            // null for an empty list.
            val minDistance = if (myLocation == null) null else zoneAndBikes.map {
                helper.getDistanceMeter(
                        forwardLatLng( myLocation),
                        forwardLatLng( it.latLong)
                )
            }.minOrNull()
            // Recomputes each distance and compares it exactly with the minimum, so the first zone
            // at the shortest distance wins. The result is -1 when the location is null.
            var positionOfMinDistance = zoneAndBikes.indexOfFirst {
                myLocation != null && helper.getDistanceMeter(
                        forwardLatLng( myLocation),
                        forwardLatLng( it.latLong)
                ) == minDistance
            }
            if (positionOfMinDistance == -1) {
                // No nearest zone found: pick the zone with the most bikes for the filter
                var bikeAvailable = 0;
                // Each zone whose total for the filter is at least the running maximum raises that
                // maximum, and the index becomes the first zone with that total. For example,
                // totals 3, 5, 5 end at index 1. With an empty list, markerTemp stays null.
                zoneAndBikes.forEach {

                    if (bikeAvailable <= it.bikes.get(filter)!!.totalBikesInZone) {
                        bikeAvailable = it.bikes.get(filter)?.totalBikesInZone!!
                        positionOfMinDistance = zoneAndBikes.indexOfFirst { f ->

                            f.bikes.get(filter)?.totalBikesInZone == bikeAvailable
                        }
                    }
                    markerTemp = zoneAndBikes[positionOfMinDistance]
                }
            } else {
                markerTemp = zoneAndBikes[positionOfMinDistance]
            }
            withContext(Dispatchers.Main) {
                Timber.d("${markerTemp?.zoneName} :::&&")
                // zoneMarker is read on the main thread because the selection closure writes it
                // there.
                selectMarker = helper.zoneMarker
            }
        }
        selectMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                        helper.getBitmap(HomePageMapHelper.MarkerType.Zone, filter)
                )
        )
        return markerTemp
    }
}
