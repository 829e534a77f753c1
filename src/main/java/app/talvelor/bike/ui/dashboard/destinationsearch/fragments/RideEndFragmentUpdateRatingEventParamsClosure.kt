/*
 * Adds the updated rating and the current journey id to an analytics event builder when invoked.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// Event params when rating update event is triggered.
internal class RideEndFragmentUpdateRatingEventParamsClosure(private val rating: Int, private val fragment: RideEndFragment):
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            putNumber("rating", rating)
            // If endRideResponse is null, the journey id is passed as null rather than skipped.
            putString("journey_id", fragment.endRideResponse?.journeyId)
        }
    }

}
