package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.safeCall
import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse
import app.talvelor.bike.models.requestObjects.WynnBookLeaseRequest
import app.talvelor.bike.models.requestObjects.WynnGetPlansRequest
import app.talvelor.bike.models.wynn.planSelection.WynnAvailableDurationRequest
import app.talvelor.bike.models.wynn.planSelection.WynnPlanSelectionModel
import app.talvelor.bike.models.wynn.planSelection.WynnPlansModel
import app.talvelor.bike.models.wynn.requests.CreateBassDurationRequest
import app.talvelor.bike.models.wynn.requests.ModifySubscriptionRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class WynnPlanSelectionViewModel : ViewModel() {

    val bookLeaseResult = MutableLiveData<BookLeaseResponse?>()
    val isBookLeaseLoading = MutableLiveData<Boolean?>()
    val createBassDurationResult =
        MutableLiveData<BuyExtraKiloBillingResponse?>()
    val isBookingInProgress = MutableLiveData<Boolean?>()

    val planSelectionDetails = MutableLiveData<WynnPlanSelectionModel?>()
    val plansList = MutableLiveData<WynnPlansModel?>()

    suspend fun modifySubscriptionRequest(request: ModifySubscriptionRequest, function: (Any?) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnPlanSelectionViewModelModifySubscriptionRequestClosure2(request, function)
        )
    }


    val modifySubscriptionResult = MutableLiveData<Any>()

    //Function to buy extra km's from wynn
    suspend fun getCreateBassDuration(createBassDurationRequest: CreateBassDurationRequest) = callbackFlow {
        // Runs in viewModelScope, not the flow's scope, so the request outlives a collector that
        // stops early; trySend then just drops the value.
        viewModelScope.launch(context = Dispatchers.IO){
            safeCall<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> {
                single = RestClient.getInstance().api.createBaasDuration(createBassDurationRequest)

                // Sends res.data without checking status, unlike the other calls here, so a
                // non-200 reply can still reach the collector.
                onSuccess = { res ->
                    trySend(res.data)
                    close()
                }

                onFail = {
                    trySend(null)
                    close()
                }
            }
        }
        // Keeps the flow open until onSuccess or onFail calls close(), so a collector gets exactly
        // one value: the billing data, or null on failure.
        awaitClose()
    }

    fun getLtrPlanSelectionDetails(orderId: String) {
        // orderId is passed as both consumerId and orderId; source 1 and platform 6 are fixed for
        // every request.
        val wynnAvailableDurationRequest = WynnAvailableDurationRequest(
            latitude = LocationHelper.getInstance().latLng.latitude,
            longitude = LocationHelper.getInstance().latLng.longitude,
            reservationId = orderId,
            serviceId = orderId,
            serviceSubTypeId = 1,
            serviceTypeId = 6
        )
        safeCall<ObjectBaseResponseMeta<WynnPlanSelectionModel>> {
            single = RestClient.getInstance().api.fetchWynnAvailableDuration(wynnAvailableDurationRequest)

            // Only a 200 status updates planSelectionDetails, so any other status leaves the
            // previous value in place.
            onSuccess = { res ->
                if (res.status == 200) {
                    planSelectionDetails.postValue(res.data)
                }
            }

            // Failures are dropped, so observers get no update and keep the last posted plan
            // details.
            onFail = {

            }
        }
    }



    fun getPlans(
        plans: Int?,
        distance: Int?,
        period: Int?,
        km: Int?,
        orderId: String,
    ) {
        val ltrGetPlansRequest = WynnGetPlansRequest(
            plans,
            distance,
            period,
            km,
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            orderId,
            orderId,
            1,
            6
        )
        safeCall<ObjectBaseResponseMeta<WynnPlansModel>> {
            single = RestClient.getInstance().api.fetchWynnAvailableDistance(
                ltrGetPlansRequest
            )

            // A non-200 status leaves plansList unchanged, so stale plans stay visible.
            onSuccess = { res ->
                if (res.status == 200) {
                    plansList.postValue(res.data)
                }
            }

            onFail = {

            }
        }
    }


    fun makeCallToBookLease(
        latLng: LatLng,
        kms: Int,
        plan: Int,
        period: Int
    ) {
        // Both flags go true before the request; the success closure resets them, so listeners
        // should not count on a reset when the call fails.
        isBookLeaseLoading.postValue(true)
        isBookingInProgress.postValue(true)
        val request = WynnBookLeaseRequest(
            kms = kms,
            planId = plan,
            period = period,
            lat = latLng.latitude,
            lng = latLng.longitude
        )
        safeCall(WynnPlanSelectionViewModelMakeCallToBookLeaseClosure(request, this))
    }
}
