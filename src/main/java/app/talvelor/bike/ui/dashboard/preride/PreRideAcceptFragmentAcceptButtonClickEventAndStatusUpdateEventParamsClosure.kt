/*
 * Fills an analytics JSON builder with the bike name held in the fragment's pre-ride view model.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

class PreRideAcceptFragmentAcceptButtonClickEventAndStatusUpdateEventParamsClosure(private val fragment: PreRideAcceptFragment) :
		(JsonObjectBuilder) -> Unit {
	override fun invoke(builder: JsonObjectBuilder) {
		// A null bikeData or requestUnlockModel passes null as the value.
		builder.putString(
			"bike_name",
			(fragment.getViewModel() as PreRideAcceptViewModel).bikeData?.requestUnlockModel?.bike_name
		)
	}
}
