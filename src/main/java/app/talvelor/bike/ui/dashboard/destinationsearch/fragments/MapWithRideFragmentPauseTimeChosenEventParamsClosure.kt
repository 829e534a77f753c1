/*
 * Fills event parameters from the stored open-journey response. bike_name gets its bikeId and
 * journey_id gets its journeyId, and each becomes null when no response is stored.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class MapWithRideFragmentPauseTimeChosenEventParamsClosure(
    private val fragment: MapWithRideFragment
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString(
            "bike_name",
            fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId
        )
        builder.putString(
            "journey_id",
            fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
        )
    }
}
