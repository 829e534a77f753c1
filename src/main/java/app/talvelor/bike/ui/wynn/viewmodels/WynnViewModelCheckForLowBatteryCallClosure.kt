/*
 * Configures a request wrapper that sends the user's location to the end-ride check endpoint, with
 * success and failure handlers that do nothing.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient

class WynnViewModelCheckForLowBatteryCallClosure(
    private val userLocationRequest: UserLocationRequest
) : (RequestWrapper<LocationUpdateResponse>) -> Unit {
    override fun invoke(it: RequestWrapper<LocationUpdateResponse>) {
        it.single = RestClient.getInstance().api.updateMobileLocationCheckForEndRide(userLocationRequest)
        // The result of this call is not used
        it.onSuccess = {
        }
        // Failures are dropped silently, so no caller learns whether the location update reached
        // the server.
        it.onFail = {
        }
    }
}
