/*
 * Backs the rental landing page with four requests: landing data through the injected repository,
 * zones and boundaries, lease status, and walking directions through GmapsApisRepo. Zones and
 * boundaries are published through LiveData. The other three report to a caller-supplied callback
 * as a Result. Landing data and walking directions keep errors from the lower layers where they
 * can. Lease status failures always become a generic "Something went wrong" exception.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.models.zonesandboundaries.transformToModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import app.talvelor.bike.ui.ltr.repository.RentalLandingRepository

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class RentalLandingPageViewModel @Inject constructor(
    private val landingRepository: RentalLandingRepository,
) : ViewModel() {
    private val gmapsApisRepo = GmapsApisRepo()
    /**
     * Read once from string resources when the view model is built, then reused for every
     * directions request.
     */
    private val secureMapApiKey =
        YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
    private val _zonesAndBoundaries = MutableLiveData<ZonesAndBoundariesModel>()
    /**
     * This public property is the same object as the private backing field, so values set in
     * fetchZonesAndBoundaries appear here.
     */
    val zonesAndBoundaries: MutableLiveData<ZonesAndBoundariesModel> = _zonesAndBoundaries

    fun fetchLandingPageData(
        currentLocation: LatLng,
        productSelected: Int?,
        onResult: (Result<LtrLandingPageResponse>) -> Unit,
    ) {

        viewModelScope.launch {
            val requestObject = LatLngRequest(
                currentLocation.latitude,
                currentLocation.longitude
            )
            // productSelected is copied as it is, including null, after the request is built.
            requestObject.billingTypeId = productSelected
            val response = landingRepository.fetchRentalLandingData(requestObject)

            // A success that carries a null body is still reported as a failure, with the generic
            // message.
            if (response.isSuccess) {
                response.getOrNull()?.let {
                    onResult(Result.success(it))
                } ?: run {
                    onResult(Result.failure(Exception("Something went wrong")))
                }
            }
            // HTTP errors are decoded from their error body. Other exceptions are forwarded with
            // their own message. If that message is null, no callback is made.
            response.exceptionOrNull()?.let {
                if (it is HttpException) {
                    try {
                        // Only an error body that is present is parsed for the server's message
                        it.response()?.errorBody()?.let { errorBody ->
                            val jsonObj = Gson().fromJson(
                                errorBody.string(),
                                ErrorModel::class.java
                            )
                            // Gson returns null for an empty body, which leads to the generic
                            // failure.
                            if (jsonObj != null) {
                                val error = Exception(jsonObj.message)
                                onResult(Result.failure(error))
                            } else {
                                // This ends the coroutine. Nothing follows in the block, so the
                                // effect matches the other branch.
                                return@launch onResult(Result.failure(Exception("Something went wrong")))
                            }
                        }
                    } catch (ex: Exception) {
                        onResult(Result.failure(Exception("Something went wrong")))
                    }
                } else {
                    it.message?.let { msg ->
                        val error = Exception(msg)
                        onResult(Result.failure(error))
                    }
                }
            }

        }
    }

    fun fetchZonesAndBoundaries(latLng: LatLng) {
        apiRx {
            val api = RestClient.getInstance().api
            single = api.getZonesAndBoundaries(
                latLng.latitude,
                latLng.longitude
            )
            // Only a non-null data payload is transformed and posted, so a response without data
            // leaves the LiveData unchanged.
            onSuccess = {
                it.data?.let { data ->
                    val responseModel = data.transformToModel()
                    _zonesAndBoundaries.value = responseModel
                }
            }
            // Failures post nothing, so observers keep the last zones value.
            onFail = {
            }
        }
    }

    fun getLeaseStatus(request: LatLngRequest, onResult: (Result<LeaseStatusResponse?>) -> Unit) {
        viewModelScope.launch {
            apiRx {
                val api = RestClient.getInstance().api
                single = api.getLeaseStatusNew(request)
                onSuccess = {
                    if (it.status == 200) {
                        onResult(Result.success(it.data))
                    } else {
                        onResult(Result.failure(Exception("Something went wrong")))
                    }

                }
                onFail = {
                    onResult(Result.failure(Exception("Something went wrong")))
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine rather than viewModelScope. A failure forwards the
     * repository's exception unchanged instead of a generic message.
     */
    suspend fun getWalkingDirection(
        origin: LatLng,
        destination: LatLng,
        travelMode: String,
        onResult: (Result<GmapsDirectionsApiResponse>) -> Unit,
    ) {
        val result =
            gmapsApisRepo.getWalkingDirections(secureMapApiKey, origin, destination, travelMode)
        if (result.isSuccess) {
            onResult(Result.success(result.getOrThrow()!!))
        }
        result.exceptionOrNull()?.let { error ->
            onResult(Result.failure(error))
        }
    }
}
