/*
 * Adds the selected rating and the current journey id to an analytics event builder when invoked.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// event params when a rating is selected
internal class RideEndFragmentSetSelectedRatingEventParamsClosure(private val rating: Int, private val fragment: RideEndFragment):
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            putNumber("rating", rating)
            // The journey id is passed as null while the fragment holds no end ride response.
            putString("journey_id", fragment.endRideResponse?.journeyId)
        }
    }
}
