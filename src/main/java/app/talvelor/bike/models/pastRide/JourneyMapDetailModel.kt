/*
 * Holds a past ride's map data: start and end points, the path as an encoded string or as
 * coordinates, and boundary polygons.
 */
package app.talvelor.bike.models.pastRide

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel reading and writing from these constructor properties.
 */
@Parcelize
data class JourneyMapDetailModel(
    var startLatLng: LatLng?,
    var endLatLng: LatLng?,
    var showJourneyMap : Boolean?,
    var isJourneyOoz: Boolean?,
    var encodedJourneyPath : String?,
    var journeyPathCoordinates : List<LatLng>?,
    var cityBoundary : List<LatLng>?,
    var operationalZone: List<LatLng>?,
): Parcelable
