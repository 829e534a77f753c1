/*
 * Fills an analytics event builder with the fields of a ride feedback submission. These are the
 * fragment's current rating, the chosen issue values, the faulty parts, the journey id from the
 * end ride response and the free-text description.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.models.responseobjects.EndRideResponseV2

// Params for feedback event
internal class RideEndFragmentSendFeedbackForRideEventParamsClosure1x1(
    private val fragment: RideEndFragment,
    private val issueValuesList: List<Int>,
    private val faultyVehicleParts: ArrayList<String>,
    private val response: EndRideResponseV2,
    private val description: String,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            putNumber("rating", fragment.rating)
            // The lists are sent as their toString text, for example [1, 3].
            putString("tag_id", issueValuesList.toString())
            putString("faulty_parts", faultyVehicleParts.toString())
            putString("journey_id", response.journeyId)
            putString("description", description)
        }
    }
}
