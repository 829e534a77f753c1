/*
 * Configures a RequestWrapper for the can-attach check instead of running it: it builds the
 * request, sets the call in single and installs the two handlers the wrapper's runner will invoke.
 * Both handlers clear model.attachLiveData before calling onResult, so the loader hides whatever
 * the outcome.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.models.responseobjects.SelfAttachBikeRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng

/**
 * Asks whether the scanned bike can be attached to the reservation (at the rider's position, as a
 * replacement or not); the attach loader is cleared and the answer, or the failure, goes back
 * through onResult.
 */
internal class LtrJourneyViewModelCanBikeAttachDetailsClosure1x1(
    private val bikeBleDetailsRequest: BikeBleDetailsRequest,
    private val model: LtrJourneyViewModel,
    private val replacement: Boolean,
    private val bikeNumber: String,
    private val onResult: (Result<CanAttachBikeResponse?>) -> Unit,
    private val latLng: LatLng,
    private val billingTypeID: Int?
) : (RequestWrapper<ObjectBaseResponseMeta<CanAttachBikeResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<CanAttachBikeResponse>>) {
        // Only the position, the bike number and the replacement flag go into the request; a fresh
        // SelfAttachBikeRequest is built on each invoke.
        val request = SelfAttachBikeRequest().apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
            bikeName = bikeNumber
            isReplacement = replacement
        }
        wrapper.single = RestClient.getInstance().api.canAttachBike(request)
        wrapper.onSuccess = { response ->
            model.attachLiveData.postValue(false)
            if (response.status == 200) {
                // A 200 answer with no data still counts as success, so onResult may receive
                // Result.success(null).
                onResult(Result.success(response.data))
            } else {
                // A null server message is replaced by a fixed text, so this failure always
                // carries a message.
                onResult(Result.failure(IllegalStateException(response.message ?: "Bike can not be attached")))
            }
        }
        wrapper.onFail = { error ->
            model.attachLiveData.postValue(false)
            onResult(Result.failure(error))
        }
    }
}
