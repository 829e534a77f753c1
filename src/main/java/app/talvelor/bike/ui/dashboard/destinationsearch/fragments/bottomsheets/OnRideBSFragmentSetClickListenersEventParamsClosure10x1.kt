/*
 * Adds the open journey's id to the analytics event params.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

/**
 * Event params builder used in {@see OnRideBSFragment#setClickListeners}
 */
internal class OnRideBSFragmentSetClickListenersEventParamsClosure10x1(private val fragment: OnRideBSFragment) : (JsonObjectBuilder) -> Unit{
    override fun invoke(eventParams: JsonObjectBuilder) {
        // The value is null whenever hasOpenAndKeepResponse or its hasOpenJourneyResponse is null;
        // no other field is read.
        eventParams.putString(
            "journey_id",
            fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
        )
    }
}
