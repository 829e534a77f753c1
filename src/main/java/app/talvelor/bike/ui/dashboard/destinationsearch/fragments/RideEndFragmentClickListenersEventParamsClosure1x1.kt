package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// Event params when the ride-end savings banner is tapped: the journey and the banner's link.
internal class RideEndFragmentClickListenersEventParamsClosure1x1(private val fragment: RideEndFragment) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            // The journey id is null when the fragment has no end ride response yet.
            putString("journey_id", fragment.endRideResponse?.journeyId)
            putString("banner_url", fragment.rideEndBanner)
        }
    }
}
