/*
 * Holds the state of the long-term rental onboarding screens and starts their network requests,
 * each using the current position from LocationHelper or a LatLng the caller supplies. Every
 * request fills the same single, onSuccess and onFail slots of apiCall, either inline or through a
 * separate closure class that gets this view model so it can post results. Results are never
 * returned; they are posted to the LiveData fields, which are typed Any, so observers must cast
 * what they receive. A few lookups instead return a callbackFlow whose producer closure sends one
 * answer. Several requests share the loading flag.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.lease.models.ExtendLeaseResponse
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.LtrGetPlansRequest
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest
import app.talvelor.bike.models.requestObjects.BookLeaseRequest
import app.talvelor.bike.models.requestObjects.ExtendLeaseRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.LtrPlanSelectionRequest
import app.talvelor.bike.retrofit.RequestBuilder
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.locationService.LocationHelper

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.callbackFlow

import retrofit2.HttpException

import timber.log.Timber

class LtrNewOnboardingViewModel : ViewModel() {


    /**
     * Every field here is written only with postValue, so callbacks may post from any thread, and
     * when two posts come before dispatch the later one replaces the earlier one.
     */
    val rentalOnboardingDetails = MutableLiveData<Any>()
    val leaseBookingResult = MutableLiveData<Any>()
    val ltrPlans = MutableLiveData<Any>()
    val sdDetails = MutableLiveData<Any>()
    val notifyResult = MutableLiveData<Any>()
    val recommendedPopupDetails = MutableLiveData<Any>()
    val companyGenderDetails = MutableLiveData<Any>()
    val ltrPlanSelection = MutableLiveData<Any>()
    /**
     * This progress flag is shared: onGetRentalOnBoardingDetails, getSdDetails,
     * fetchLtrAvailablePlans and submitEstimate all post true. Whichever request posts false first
     * hides progress for the others too.
     */
    val loading = MutableLiveData<Any>()
    /**
     * Receives a Pair whose first value is the key limit_check and whose second value is the nudge
     * response.
     */
    val nudgeAlert = MutableLiveData<Any>()
    /**
     * Progress flag for the lease status request; a failed alert check also posts false here.
     */
    val leaseStatusLoading = MutableLiveData<Any>()
    val mobileProfile = MutableLiveData<Any>()
    val nudgeAlertLoading = MutableLiveData<Any>()
    /**
     * Gets the lease status data only on a 200 status; other statuses and failures leave its last
     * value in place.
     */
    val leaseStatus = MutableLiveData<Any>()

    /** Order details of a rental extension (submitEstimate); null when the request fails. */
    val extendOrderDetails = MutableLiveData<Any?>()

    /**
     * The progress flag goes false on both success and failure, but leaseStatus is posted only for
     * status 200, so other answers produce no lease status update at all.
     */
    fun callGetLeaseStatusAndRedirectToLtrScreen() {
        val request = LatLngRequest(
            LocationHelper.getInstance().getLatLng().latitude,
            LocationHelper.getInstance().getLatLng().longitude
        )
        leaseStatusLoading.postValue(true)
        apiCall<ObjectBaseResponseMeta<LeaseStatusResponse>> {
            single = RestClient.getInstance().api.getLeaseStatusNew(request)
            onSuccess = {
                leaseStatusLoading.postValue(
                    false
                )
                if (it.status == 200) {
                    leaseStatus.postValue(it.data)
                }
            }
            onFail = {
                leaseStatusLoading.postValue(false) }
        }

    }

    /**
     * loading is posted before the request is built. The request carries the current latitude and
     * longitude plus the fixed value 3, and its callbacks live in
     * LtrNewOnboardingViewModelOnGetRentalOnBoardingDetailsClosure.
     */
    fun onGetRentalOnBoardingDetails() {
        loading.postValue(true)
        val bikeCategoryRequest = BikeCategoryRequest(
            LocationHelper.getInstance().getLatLng().latitude,
            LocationHelper.getInstance().getLatLng().longitude,
            3
        )
        apiCall(LtrNewOnboardingViewModelOnGetRentalOnBoardingDetailsClosure(bikeCategoryRequest, this))
    }

    /**
     * callbackFlow is cold, so the producer closure runs and the profile is requested only when a
     * collector starts.
     */
    suspend fun getMyProfile(): Flow<*> {
        return callbackFlow(LtrNewOnboardingViewModelGetMyProfileClosure2(this))
    }

    suspend fun getCompanyGenderDetails(): Flow<CompaniesAndGenderModel?> {
        return callbackFlow(LtrNewOnboardingViewModelGetCompanyGenderDetailsClosure2(this))
    }

    fun getLtrPlanSelectionDetails(billingTypeId: Int?) {
        val ltrPlanSelectionRequest = LtrPlanSelectionRequest()
        ltrPlanSelectionRequest.latitude = LocationHelper.getInstance().getLatLng().latitude
        ltrPlanSelectionRequest.longitude = LocationHelper.getInstance().getLatLng().longitude
        // A null billingTypeId is stored unchanged on the request.
        ltrPlanSelectionRequest.billingTypeId = billingTypeId
        apiCall(LtrNewOnboardingViewModelGetLtrPlanSelectionDetailsClosure(ltrPlanSelectionRequest, this))
    }

    /**
     * All four ids are nullable and are passed by position to LtrGetPlansRequest, ahead of the
     * current latitude and longitude, so their order must match that constructor.
     */
    fun getPlans(
        ltrBikeId: Int?,
        ltrDaysId: Int?,
        ltrKmId: Int?,
        ltr_site_id: Int?
    ) {
        val request = LtrGetPlansRequest(ltrBikeId, ltrDaysId, ltrKmId, ltr_site_id, LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude)
        apiCall(LtrNewOnboardingViewModelGetPlansClosure(request, this))
    }

    fun getSdDetails() {
        loading.postValue(true)
        // Reading the position once makes latitude and longitude come from the same LatLng.
        val latLng = LocationHelper.getInstance().getLatLng()
        val locationPayload = RequestBuilder.buildLocationPayLoad(latLng.latitude, latLng.longitude, "")
        apiCall(LtrNewOnboardingViewModelGetSdDetailsClosure(locationPayload, this))

    }

    /**
     * Uses the caller's position rather than LocationHelper and passes the fixed value 2 last; the
     * result handling sits in the booking closure class.
     */
    fun makeCallToBookLease(
        currentLocation: LatLng,
        bikeID: Int,
        leaseSdCategoryId: Int,
        lease_site_id: Int
    ) {
        val bookLtrRequest  = BookLeaseRequest(bikeID, leaseSdCategoryId, lease_site_id, currentLocation.latitude, currentLocation.longitude, 2)
        apiCall(LtrNewOnboardingViewModelMakeCallToBookLeaseClosure(bookLtrRequest, this))

    }

    /**
     * Unlike getMyProfile this is not suspend, but the returned flow likewise requests nothing
     * until it is collected; billingTypeId is handed to the producer closure.
     */
    fun getRecommendedPopupDetails(billingTypeId: Int): Flow<*> {
        return callbackFlow(LtrNewOnboardingViewModelGetRecommendedPopupDetailsClosure(this, billingTypeId))
    }

    /** Plans of one vehicle (day limits, terms); they arrive on ltrPlans. */
    fun fetchLtrAvailablePlans(bikeCategoryRequest: BikeCategoryRequest) {
        loading.postValue(true)
        apiCall(LtrNewOnboardingViewModelFetchLtrAvailablePlansClosure(bikeCategoryRequest, this))
    }

    /** Traffic rules shown before a booking; they arrive on companyGenderDetails. */
    fun getTrafficRulesDetails(serviceType: String) {
        // Running in viewModelScope means the request is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch(block = LtrNewOnboardingViewModelGetTrafficRulesDetailsClosure(serviceType, this))
    }

    fun sendTrafficRulesAcceptClick(serviceType: Int) {
        // Nothing is posted to any field here, and the closure gets only serviceType, not the view
        // model.
        viewModelScope.launch(block = LtrNewOnboardingViewModelSendTrafficRulesAcceptClickClosure(serviceType))
    }

    /** The booking checks (limit and nudges) at this location; the result arrives on nudgeAlert. */
    fun fetchEstimate(latLng: LatLng, billingTypeId: Int?) {
        // Delegates to the companion function, with this instance as the target of its posts.
        checkForAlertsOrNudge(this, latLng, billingTypeId)
    }

    /**
     * Extends the running rental by the chosen days for the chosen vehicle (category) and plan
     * (group); the order to pay arrives on extendOrderDetails.
     */
    fun submitEstimate(planId: Int, vehicleId: Int, days: Int, latLng: LatLng) {
        loading.postValue(true)
        // Example: planId 4, vehicleId 7 and days 30 give a request with bikeGroup 4, bikeCategory
        // 7 and days 30 at the given position.
        val request = ExtendLeaseRequest()
        request.bikeGroup = planId
        request.bikeCategory = vehicleId
        request.days = days
        request.latitude = latLng.latitude
        request.longitude = latLng.longitude
        apiCall<ObjectBaseResponseMeta<ExtendLeaseResponse>> {
            single = RestClient.getInstance().api.extendLtrRequest(request)
            onSuccess = {
                loading.postValue(false)
                extendOrderDetails.postValue(if (it.status == 200) it.data?.order_details else null)
            }
            onFail = {
                loading.postValue(false)
                extendOrderDetails.postValue(null)
            }
        }
    }

    /** Back to the start of the landing flow: the onboarding details are loaded again. */
    fun reset() {
        // Only the onboarding request is restarted; all other fields keep their last values, so
        // observers may still see old plans or alerts.
        onGetRentalOnBoardingDetails()
    }

    /**
     * resetFlow and clearState are plain aliases, so a change to reset affects all three.
     */
    fun resetFlow() = reset()

    fun clearState() = reset()

    /** A sold-out vehicle: the rider asks to be told when rentals are available. */
    fun onSoldOutClicked() = notifyMeIfNotLTRNotAvailable()

    /**
     * Called directly or through onSoldOutClicked; the response is handled by the notify closure
     * class.
     */
    fun notifyMeIfNotLTRNotAvailable() {
        val request = LatLngRequest()
        request.longitude =
            CommonUtils.latLngFor(request, LocationHelper.getInstance().getLatLng().latitude).longitude
        apiCall(LtrNewOnboardingViewModelNotifyMeIfNotLTRNotAvailableClosure(request, this))
    }

    companion object {
        @JvmStatic
        fun checkForAlertsOrNudge(viewModel: LtrNewOnboardingViewModel, latLng: LatLng, billingTypeId: Int?) {
            // The request always carries the feature key limit_check and the given action string,
            // and billingTypeId is set afterwards, even when it is null.
            val request = LatLngRequest(
                latLng.latitude,
                latLng.longitude,
                showAlertFeature = "limit_check",
                action = ""
            )
            request.billingTypeId = billingTypeId
            apiCall<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> {
                single = RestClient.getInstance().api.checkForAlertsOrNudge(request)
                // Only a 200 status posts to nudgeAlert. Any other status posts nothing, so
                // observers keep their previous value.
                onSuccess = {
                    if (it.status == 200) {
                        it.data?.let { nudge ->
                            nudge.action = "limit_check"
                            viewModel.nudgeAlert.postValue(Pair("limit_check", nudge))
                        } ?: run {
                            // A 200 status without data hands the key and null to
                            // SharedUtils.postPairToLiveData, with nudgeAlert as the target.
                            SharedUtils.postPairToLiveData("limit_check", null, viewModel.nudgeAlert)
                        }
                    }
                }
                // A failure only clears leaseStatusLoading and leaves nudgeAlert unchanged. For
                // HTTP errors, the error body is parsed as ErrorModel only to log its message.
                onFail = {
                    viewModel.leaseStatusLoading.postValue(false)
                    if (it is HttpException) {
                        try {
                            val body = it.response()?.errorBody()
                            if (body != null) {
                                val jsonObject = Gson()
                                // string() consumes the OkHttp body stream, which can be read only
                                // once.
                                val errorModel = jsonObject.fromJson(body.string(), ErrorModel::class.java)
                                Timber.e(errorModel.message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

}
