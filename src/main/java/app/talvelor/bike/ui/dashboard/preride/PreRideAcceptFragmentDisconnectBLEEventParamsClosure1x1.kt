/*
 * Puts the bike name of the unlock model given at construction into an analytics JSON builder
 * under bike_name.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.models.RequestUnlockModel

class PreRideAcceptFragmentDisconnectBLEEventParamsClosure1x1(private val model: RequestUnlockModel) :
		(JsonObjectBuilder) -> Unit {
	override fun invoke(builder: JsonObjectBuilder) {
		builder.putString("bike_name", model.bike_name)
	}
}
