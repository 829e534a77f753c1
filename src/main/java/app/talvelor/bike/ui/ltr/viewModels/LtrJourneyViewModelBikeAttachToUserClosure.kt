/*
 * Runs the self-attach request inside the given coroutine through apiCall and turns its outcome
 * into a Result for onResult. The attach loader on model.attachLiveData is cleared before onResult
 * runs on both the success and the failure path, and model.bikeName changes only when the server
 * answers with status 200.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.SelfAttachBikeRequest
import app.talvelor.bike.models.selfBikeAttachModel.SelfBikeAttachResponseModel
import app.talvelor.bike.retrofit.RestClient
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Attaches the scanned bike to the rider's reservation; the attach loader is cleared either way
 * and the caller gets the answer's data, or the failure, as a Result.
 */
internal class LtrJourneyViewModelBikeAttachToUserClosure(
    private val requestBody: SelfAttachBikeRequest,
    private val bikeId: String?,
    private val model: LtrJourneyViewModel,
    private val replacement: Boolean,
    private val latLng: LatLng,
    private val billingId: Int?,
    private val onResult: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiCall<ObjectBaseResponseMeta<SelfBikeAttachResponseModel>> {
            single = RestClient.getInstance().api.selfAttachBikeNew(requestBody)
            onSuccess = { response ->
                model.attachLiveData.postValue(false)
                if (response.status == 200) {
                    // Only a 200 answer records bikeId as the vehicle on the model; a null bikeId
                    // is stored as null.
                    model.bikeName = bikeId
                    onResult(Result.success(response.data))
                } else {
                    // Any other status, even with a body, becomes a failure carrying the server's
                    // message.
                    onResult(Result.failure<SelfBikeAttachResponseModel?>(IllegalStateException(response.message)))
                }
            }
            onFail = { error ->
                model.attachLiveData.postValue(false)
                onResult(Result.failure<SelfBikeAttachResponseModel?>(error))
            }
        }
    }
}
