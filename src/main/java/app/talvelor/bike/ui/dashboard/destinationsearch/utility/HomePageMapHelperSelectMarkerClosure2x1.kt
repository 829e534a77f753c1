/*
 * Finds the zone behind a tapped marker and updates marker icons. The zone is first matched by
 * coordinates parsed from the marker's tag, and then by selectM's position. Icon updates run on
 * the main thread through a separate closure, and the zone, possibly null, is returned.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.models.newHomePage.mapsAndZone.Zone
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class HomePageMapHelperSelectMarkerClosure2x1(val helper: HomePageMapHelper, val marker: Marker, val selectM: Marker, val filter : String) : suspend (CoroutineScope) -> Zone? {

    override suspend fun invoke(scope: CoroutineScope) : Zone? {
        // The marker tag holds "longitude|latitude"
        var zone = try {
            val lat = marker.tag.toString().split("|")[1]
            val long = marker.tag.toString().split("|")[0]

            helper.mZones.firstOrNull {

                // Coordinates must match exactly; for example, tag "77.5|12.9" is compared as
                // latitude 12.9 and longitude 77.5.
                it.latLong?.latitude == lat.toDouble() &&
                        it.latLong?.longitude == long.toDouble()

            }

        } catch (e: Exception) {
            Timber.e("Error ${e.stackTrace}")
            null
        }
        if (zone == null) {
            zone = helper.mZones.firstOrNull {
                it.latLong?.latitude == selectM.position.latitude && it.latLong?.longitude == selectM.position.longitude
            }
        }
        withContext(Dispatchers.Main, HomePageMapHelperSelectMarkerClosure2x1x1(selectM, helper, filter, marker))

        return zone
    }

}
