/*
 * Adds the id and bike category of the zone at position to a navigate-click payload. Unlike the
 * item-click parameters, the position itself is not sent.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class NearByZoneBSFragmentV2OnNavigateClickEventParamsClosure2(private val fragment: NearByZoneBSFragmentV2, private val position: Int) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            // Both values come from the current fragment.zones entry when invoke runs.
            putNumber("zone_id", fragment.zones[position].id)
            putNumber("bike_category", fragment.zones[position].bike_category)
        }
    }
}
