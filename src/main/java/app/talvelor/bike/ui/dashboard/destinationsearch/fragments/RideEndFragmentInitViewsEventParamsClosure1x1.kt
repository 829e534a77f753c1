package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// Event params when the earned-coins button of the ride-end screen is tapped.
internal class RideEndFragmentInitViewsEventParamsClosure1x1(private val fragment: RideEndFragment) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            // The journey id is null when the fragment has no end ride response yet.
            putString("journey_id", fragment.endRideResponse?.journeyId)
        }
    }
}
