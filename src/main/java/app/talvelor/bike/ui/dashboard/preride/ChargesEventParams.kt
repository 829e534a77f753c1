/*
 * Writes the same two keys as BikeDetailsEventParams, range message and bike name, read through
 * null-safe calls so any missing level yields null.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class ChargesEventParams(
    private val owner: PreRideAcceptFragment
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("range", owner.viewModel.bikeData?.requestUnlockModel?.estimatedDistanceMessage)
        builder.putString("bike_name", owner.viewModel.bikeData?.requestUnlockModel?.bike_name)
    }
}
