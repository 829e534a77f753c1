/*
 * Holds the state of the Wynn plan selection screen and issues its network calls. The two loaders
 * build a request from their arguments and the rider's position in LocationHelper. They run it
 * through safeCall and, on a status-200 response, post the payload to a MutableLiveData the screen
 * observes; their failures post nothing. Booking raises two busy flags before its call. The BaaS
 * duration order returns a Flow that emits one value and closes, and subscription changes report
 * through a callback.
 */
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
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class WynnPlanSelectionViewModel : ViewModel() {

    /**
     * Posted by WynnPlanSelectionViewModelMakeCallToBookLeaseClosure1x1 only for a status-200
     * response, so a failed booking leaves the last value in place.
     */
    val bookLeaseResult = MutableLiveData<BookLeaseResponse?>()
    val isBookLeaseLoading = MutableLiveData<Boolean?>()
    val createBassDurationResult =
        MutableLiveData<BuyExtraKiloBillingResponse?>()
    val isBookingInProgress = MutableLiveData<Boolean>()

    /**
     * Result of the rental-limit check that runs before a plan is booked: the tag ("limit_check"
     * when a limit applies) and the alert to show for it.
     */
    val limitCheckResult = MutableLiveData<Pair<String, LtrNudgeAlertResponse>?>()

    val planSelectionDetails = MutableLiveData<WynnPlanSelectionModel?>()
    val plansList = MutableLiveData<WynnPlansModel?>()

    /** Switches the running subscription to another plan; the result arrives through onResult. */
    fun modifySubscription(request: ModifySubscriptionRequest, onResult: (Result<BaseResponse>) -> Unit) {
        // The work runs on Dispatchers.IO in viewModelScope, so it is cancelled when the ViewModel
        // is cleared, and onResult may then never be called.
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnPlanSelectionViewModelModifySubscriptionRequestClosure2(request, onResult)
        )
    }

    /**
     * Despite being suspend, this does not wait for the work: it launches the same job as
     * modifySubscription and returns at once.
     */
    suspend fun modifySubscriptionRequest(request: ModifySubscriptionRequest, function: (Result<BaseResponse>) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnPlanSelectionViewModelModifySubscriptionRequestClosure2(request, function)
        )
    }


    val modifySubscriptionResult = MutableLiveData<LeaseStatusResponse>()

    //Function to buy extra km's from wynn
    /** Creates the BaaS duration order; one value: the billing data, or null on failure. */
    fun createBassDuration(createBassDurationRequest: CreateBassDurationRequest): Flow<BuyExtraKiloBillingResponse?> =
        getCreateBassDuration(createBassDurationRequest)

    /**
     * The flow is cold, so each collection sends a new request.
     */
    fun getCreateBassDuration(createBassDurationRequest: CreateBassDurationRequest): Flow<BuyExtraKiloBillingResponse?> = callbackFlow<BuyExtraKiloBillingResponse?> {
        // The call is launched in viewModelScope, not in the flow's producer scope, so cancelling
        // the collector does not cancel the request. A later trySend on the closed channel just
        // fails without throwing.
        viewModelScope.launch(context = Dispatchers.IO){
            safeCall<ObjectBaseResponseMeta<BuyExtraKiloBillingResponse>> {
                single = RestClient.getInstance().api.createBaasDuration(createBassDurationRequest)

                // A success whose data is null emits the same null as a failure, so collectors
                // cannot tell the two apart.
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
        // Suspends the producer until one of the handlers calls close(); callbackFlow throws if
        // its block returns without this.
        awaitClose()
    }

    fun getLtrPlanSelectionDetails(orderId: String) {
        // The same orderId fills both reservationId and serviceId. Coordinates are read from
        // LocationHelper when the call is made.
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

            // Only status 200 updates planSelectionDetails; other statuses, like failures, keep
            // the previous value.
            onSuccess = { res ->
                if (res.status == 200) {
                    planSelectionDetails.postValue(res.data)
                }
            }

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
        // Arguments are positional: plans, distance, period, km, latitude, longitude, orderId
        // twice, then 1 and 6. A reordered constructor with same-typed slots would still compile.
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

            onSuccess = { res ->
                if (res.status == 200) {
                    // postValue works off the main thread; if two responses post before the main
                    // thread runs, observers see only the later one.
                    plansList.postValue(res.data)
                }
            }

            onFail = {

            }
        }
    }


    /** Loads the plan selection screen for the given reservation (none gives an empty id). */
    fun fetchPlanSelectionDetails(reservationId: String?) {
        getLtrPlanSelectionDetails(reservationId ?: "")
    }

    /** Loads the plans for a bike and day count; see getPlans. */
    fun fetchPlans(plans: Int?, distance: Int?, period: Int?, km: Int?, orderId: String?) {
        getPlans(plans, distance, period, km, orderId ?: "")
    }

    /**
     * Books the chosen plan at the rider's location. bookingType is the bike category and
     * bikeCategory the bike group, as the plan duration carries them.
     */
    fun bookLease(
        location: LatLng,
        bookingType: Int,
        bikeCategory: Int,
        planId: Int
    ) {
        // Both flags go true before the request starts. In the shown code, only
        // WynnPlanSelectionViewModelMakeCallToBookLeaseClosure1x1 posts them back to false.
        isBookLeaseLoading.postValue(true)
        isBookingInProgress.postValue(true)
        val request = WynnBookLeaseRequest(
            bikeCategory = bookingType,
            bikeGroup = bikeCategory,
            planId = planId,
            latitude = location.latitude,
            longitude = location.longitude
        )
        safeCall(WynnPlanSelectionViewModelMakeCallToBookLeaseClosure(request, this))
    }
}
