/*
 * The invoke body never suspends and ignores its scope: enqueue returns at once, and the reply
 * arrives later through the callback. Every constructor value except leaseRequestModel is passed
 * unchanged to that callback, which alone decides swap state and loader flags.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.requestObjects.LeaseRequestModel
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

// Coroutine body that requests the lease configuration and hands the result to LeaseSwapCheckCallback.
class LtrJourneyViewModelLeaseSwapCheckApiClosure(
    private val leaseRequestModel: LeaseRequestModel,
    private val requestSwap: Boolean,
    private val model: LtrJourneyViewModel,
    private val latLng: LatLng,
    private val redirection: Boolean,
    private val action: String,
    private val showVehicleSwapFeedbackPopup: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RestClient.getInstance().api
            .getLeaseConfigurationNew(leaseRequestModel)
            .enqueue(
                LeaseSwapCheckCallback(
                    requestSwap,
                    model,
                    latLng,
                    redirection,
                    action,
                    showVehicleSwapFeedbackPopup
                )
            )
    }
}
