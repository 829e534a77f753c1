/*
 * Writes the fragment's journeyId, as it stands when invoked, into an analytics JSON builder under
 * journey_id.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

class RateRideBSFragmentInitEventParamsClosure4x1(private val fragment: RateRideBSFragment) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("journey_id", fragment.journeyId)
    }
}
