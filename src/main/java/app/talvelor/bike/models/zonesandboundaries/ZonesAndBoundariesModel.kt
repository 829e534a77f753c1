/*
 * Holds map-ready geometry: one city-boundary polygon plus lists of operational and red-zone
 * polygons, all as LatLng points.
 */
package app.talvelor.bike.models.zonesandboundaries

import com.google.android.gms.maps.model.LatLng

data class ZonesAndBoundariesModel(
    val cityBoundary: List<LatLng>,
    val operationalZones: List<List<LatLng>>,
    val redZones: List<List<LatLng>>
)
