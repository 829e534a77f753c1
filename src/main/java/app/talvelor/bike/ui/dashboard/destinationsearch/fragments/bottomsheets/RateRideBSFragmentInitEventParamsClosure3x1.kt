/*
 * Fills an analytics JSON builder with the fragment's journey_id, read at invoke time, so it
 * reflects the current value.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

class RateRideBSFragmentInitEventParamsClosure3x1(private val fragment: RateRideBSFragment) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("journey_id", fragment.journeyId)
    }
}
