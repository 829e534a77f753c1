/*
 * Fills analytics parameters for a click on a zone item: the zone id, its bike category and the
 * clicked position.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class NearByZoneBSFragmentV2OnItemClickEventParamsClosure(private val fragment: NearByZoneBSFragmentV2, private val position: Int) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            // The zone is read from fragment.zones when this runs, so a position outside the list
            // throws IndexOutOfBoundsException.
            putNumber("zone_id", fragment.zones[position].id)
            putNumber("bike_category", fragment.zones[position].bike_category)
            putNumber("position", position)
        }
    }
}
