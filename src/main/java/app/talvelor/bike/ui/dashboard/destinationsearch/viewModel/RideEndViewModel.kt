/*
 * Loads what an end-of-ride screen shows and submits the rider's rating, publishing each result
 * through LiveData fields that the screen observes. Each public method builds a request, gives
 * executeRequest a Single, and sets onSuccess and onFail callbacks. A status of 200 posts the
 * payload. Other outcomes only log, post null or post a local fallback. Only submitFeedBack drives
 * loading: it posts true first, and then one of the three show methods posts false after a 500 ms
 * delay, together with either rateRideResponse or errorMessage.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.FeedbackPopupDetailsRequest
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.RateRideResponseModel
import app.talvelor.bike.models.banner.BannerResponseParentModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.JourneyAndDestinationSearchRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import timber.log.Timber

class RideEndViewModel : ViewModel() {
    val repo = JourneyAndDestinationSearchRepo()
    /**
     * Set only by submitFeedBack and the show methods it schedules, so the fetch methods never
     * toggle it.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds either the server's message for a non-200 rating or the throwable's localized message
     * when the rating request fails.
     */
    val errorMessage = MutableLiveData<String?>()
    /**
     * Receives null when the status is not 200, so observers must handle null. On a failed request
     * it is left unchanged.
     */
    val feedbackDetails = MutableLiveData<FeedbackResponseModel?>()
    val rateRideResponse = MutableLiveData<RateRideResponseModel?>()
    val marketingBanner = MutableLiveData<BannerResponseParentModel?>()
    val feedbackPopupDetails = MutableLiveData<ArrayList<FeedbackPopupDetailsResponse>?>()


    fun fetchFeedbackDetails() {
        executeRequest<ObjectBaseResponseMeta<FeedbackResponseModel>> {
            val request = this
            // The feedback content is requested for the language saved in LocalStorage.
            request.single = repo.fetchFeedbackDetails(
                LocalStorage.getInstance(
                    YuluConsumerApplication.getInstance().applicationContext
                ).language
            )
            request.onSuccess = {
                if (it.status == 200) {
                    feedbackDetails.postValue(it.data)
                    Timber.d("SUCCESS")
                } else {
                    feedbackDetails.postValue(null)
                    Timber.d("FAIL")
                }
            }
            request.onFail = {
                Timber.d("ERROR")
            }
        }
    }

    fun getFeedbackPopupDetails(startTime: Long) {

        val feedbackPopupDetailsRequest = FeedbackPopupDetailsRequest(1,startTime)
        executeRequest<ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>> {
            val request = this
            request.single = RestClient.getInstance().api.getFeedbackPopupDetails(feedbackPopupDetailsRequest)
            request.onSuccess = {
                if (it.status == 200) {
                    // A 200 response with null data posts nothing, and so does any other status,
                    // so observers keep whatever value they had before.
                    it.data?.let { feedbackPopupDetails.postValue(it) }
                }
            }
            // The fallback is parsed from the inline JSON, cast, and wrapped in a one-element
            // list, so observers get the same list shape as on success.
            request.onFail = {
                // Fall back to a default popup configuration when the request fails
                val response = CommonUtils.fromJson(
                    FeedbackPopupDetailsResponse::class.java,
                    "{\n" +
                            "      \"app_type\": \"insta\",\n" +
                            "      \"cta_one_text\": \"Sure, I 'll Rate\",\n" +
                            "      \"cta_one_action\": \"submit\",\n" +
                            "      \"cta_two_text\": \"Maybe Later\",\n" +
                            "      \"cta_two_action\": \"skip\"\n" +
                            "    }"
                ) as FeedbackPopupDetailsResponse
                val mList = ArrayList<FeedbackPopupDetailsResponse>()
                mList.add(response)
                feedbackPopupDetails.postValue(mList)
            }
        }
    }


    fun getMarketingContent() {
        // The location is read once, when this method is called, and its coordinates are copied
        // into the request body.
        val latLng = LocationHelper.getInstance().latLng
        val latLngRequest = LatLngRequest()
        latLngRequest.latitude = latLng.latitude
        latLngRequest.longitude = latLng.longitude
        executeRequest<ObjectBaseResponseMeta<BannerResponseParentModel>> {
            val request = this
            request.single = repo.getMarketingContentAfterRide(latLngRequest)
            request.onSuccess = {
                if (it.status == 200) {
                    // A non-200 status leaves marketingBanner unchanged and is only logged.
                    marketingBanner.postValue(it.data)
                    Timber.d("SUCCESS")
                } else {
                    Timber.d("FAIL")
                }
            }
            request.onFail = {
                Timber.d("ERROR")
            }
        }
    }


    fun submitFeedBack(rideFeedFackRequest: RateRideFeedFackRequest) {
        // Posted before the request starts, so a loading state can show at once.
        loading.postValue(true)
        executeRequest<RateRideResponseModel> {
            val request = this
            request.single = repo.rateRideFeedbackNew(rideFeedFackRequest)
            request.onSuccess = { rateRideResponseModel ->
                if (rateRideResponseModel.status == 200) {
                    // Handler() with no argument uses the Looper of the thread running this
                    // callback. Half a second later, the matching show method posts loading false
                    // and the result.
                    Handler().postDelayed(
                        { showSuccessResult(this@RideEndViewModel, rateRideResponseModel) }, 500
                    )
                } else {
                    Handler().postDelayed(
                        { showFailureMessage(this@RideEndViewModel, rateRideResponseModel) }, 500
                    )
                }
            }
            // The failure path uses the same 500 ms delay and passes the throwable on, so loading
            // is cleared on every outcome of the request.
            request.onFail = {
                Handler().postDelayed(
                    { showErrorMessage(this@RideEndViewModel, it) }, 500
                )
            }
        }
    }


    /**
     * The view model comes in as a parameter. submitFeedBack passes this@RideEndViewModel, so
     * these calls update this instance's fields.
     */
    fun showFailureMessage(
        rideEndViewModel: RideEndViewModel, resultModel: RateRideResponseModel
    ) {
        rideEndViewModel.errorMessage.postValue(resultModel.message)
        rideEndViewModel.loading.postValue(false)
    }

    fun showSuccessResult(
        rideEndViewModel: RideEndViewModel, successResult: RateRideResponseModel?
    ) {
        rideEndViewModel.loading.postValue(false)
        rideEndViewModel.rateRideResponse.postValue(successResult)
    }


    /**
     * Throwable.localizedMessage can be null, which errorMessage accepts because it is typed
     * String?.
     */
    fun showErrorMessage(rideEndViewModel: RideEndViewModel, it: Throwable) {
        rideEndViewModel.loading.postValue(false)
        rideEndViewModel.errorMessage.postValue(it.localizedMessage)
    }


}
