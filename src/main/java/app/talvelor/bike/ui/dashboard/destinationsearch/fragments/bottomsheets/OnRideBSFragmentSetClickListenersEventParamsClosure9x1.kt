/*
 * Fills the analytics params with range, bike and journey values taken from the fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

/**
 * Event params builder used in {@see OnRideBSFragment#setClickListeners}
 */
internal class OnRideBSFragmentSetClickListenersEventParamsClosure9x1(private val fragment: OnRideBSFragment) : (JsonObjectBuilder) -> Unit{
    override fun invoke(params: JsonObjectBuilder) {
        // binding!! throws when the binding is null, so this must run only while the fragment's
        // view exists.
        params.putString("range", fragment.binding!!.z.text.toString())
        // bike_name is filled from bikeId.
        params.putString(
            "bike_name",
            fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId
        )
        params.putString(
            "journey_id",
            fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
        )
    }
}
