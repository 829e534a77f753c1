/*
 * Builds analytics parameters for an interaction on the YZ tab from the zone at position: its id,
 * its description sent as the name, and its bike and photo counts.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class NearByZoneBSFragmentV2TriggerAnalyticsEventOnUserInteractionForYZTabParamsClosure(private val fragment: NearByZoneBSFragmentV2, private val position: Int) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            putNumber("zone_id", fragment.zones[position].id)
            putString("yz_name", fragment.zones[position].description)
            // If miracle_bikes is null, the value passed is null rather than zero.
            putNumber("yz_bikes_count", fragment.zones[position].miracle_bikes?.size)
            putNumber("yz_photos_count", fragment.zones[position].yz_photo_count)
        }
    }
}
