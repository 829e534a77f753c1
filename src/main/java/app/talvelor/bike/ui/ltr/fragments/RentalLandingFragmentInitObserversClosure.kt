/*
 * Observer callback that draws each non-null zones-and-boundaries model on the fragment's map;
 * null models are ignored, and a missing map helper hands the drawing utility a null map.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.GoogleMapUtil

internal class RentalLandingFragmentInitObserversClosure(
    private val fragment: RentalLandingFragment,
) : (ZonesAndBoundariesModel?) -> Unit {

    override fun invoke(model: ZonesAndBoundariesModel?) {
        val mapHelper = fragment.mapHelper
        model?.let {
            GoogleMapUtil.drawZones(mapHelper?.googleMap, it)
        }
    }
}
