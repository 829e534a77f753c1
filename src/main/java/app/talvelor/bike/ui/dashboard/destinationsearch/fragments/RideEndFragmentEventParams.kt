/*
 * Builds analytics parameters for the ride-end screen, passing the journey id of the fragment's
 * end-ride response, or null when there is none.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

private class RideEndFragmentEventParams(private val fragment: RideEndFragment) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) = builder.run {
        putString("journey_id", fragment.endRideResponse?.journeyId)
    }
}
