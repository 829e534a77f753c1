/*
 * Stores the latest zones and boundaries on mapDrawHelper and draws them on its googleMap when
 * non-null. A null model clears the stored value without drawing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.GoogleMapUtil

internal class MapWithRideFragmentInitObserversClosure26(private val fragment: MapWithRideFragment) : (ZonesAndBoundariesModel?) -> Unit {
    override fun invoke(it: ZonesAndBoundariesModel?) {
        fragment.mapDrawHelper?.let { mapDrawHelper ->
            mapDrawHelper.zonesAndBoundaries = it
            if(it != null) {
                GoogleMapUtil.drawZones(mapDrawHelper.googleMap, it)
            }
        }
            
        // Sits outside the mapDrawHelper block, so every zones update calls startTimer even when
        // no helper exists.
        fragment.locationDistanceTracker?.startTimer()
    }
}
