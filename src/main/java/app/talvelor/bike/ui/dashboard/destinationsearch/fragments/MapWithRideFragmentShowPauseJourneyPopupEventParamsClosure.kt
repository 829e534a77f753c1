package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.models.keepAndHasJourney.HasOpenJourneyResponse

/**
 * Adds bike and journey identifiers of the open journey to the pause-ride analytics event; both are
 * null when no journey is known.
 */
internal class MapWithRideFragmentShowPauseJourneyPopupEventParamsClosure(
    private val hasOpenJourneyResponse: HasOpenJourneyResponse?
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("bike_name", hasOpenJourneyResponse?.bikeId)
        builder.putString("journey_id", hasOpenJourneyResponse?.journeyId)
    }
}
