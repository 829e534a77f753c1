/*
 * Fills an analytics builder with the bike's range message and name from the view model's unlock
 * data; any missing link in that chain passes null instead.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal class BikeDetailsEventParams(
    private val owner: PreRideAcceptFragment
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("range", owner.viewModel.bikeData?.requestUnlockModel?.estimatedDistanceMessage)
        builder.putString("bike_name", owner.viewModel.bikeData?.requestUnlockModel?.bike_name)
    }
}
