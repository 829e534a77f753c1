/*
 * Adds the ride's bike category and journey id to an analytics event. Both values come from the
 * fragment's open-journey response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

/**
 * Analytics event parameters for checkLockStatusBeforeEndRide()
 */
internal class MapWithRideFragmentCheckLockStatusBeforeEndRideEventParamsClosure(
    private val fragment: MapWithRideFragment
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        val bikeCategory = fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category
        // Calling toString on a null category writes the text "null" rather than leaving out the
        // key.
        builder.putString("bike_category", bikeCategory.toString())
        builder.putString("journey_id", fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId)
    }
}
