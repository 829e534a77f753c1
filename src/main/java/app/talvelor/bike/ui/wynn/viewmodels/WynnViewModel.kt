/*
 * Holds the state and server calls behind the Wynn screens. Calls come in three shapes. Some are
 * fire-and-forget requests handed to executeRequest. Others are cold Flows built with
 * callbackFlow, where each collection runs the closure again and so starts a new call. The rest
 * are coroutines launched on viewModelScope, which are cancelled when the view model is cleared.
 * Several methods turn null string arguments into empty strings before building their closure.
 * resolveActiveBikeDetails reads only JSON cached through localStorage.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.wynnDeliveryModel.WynnOrderDeliveryModel
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingResponse
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import app.talvelor.bike.models.wynn.responses.WynnRidesResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.models.wynn.journey_status_update.WynnJourneyStatusUpdate
import app.talvelor.bike.models.wynn.requests.TrackTerminalResetRequest
import app.talvelor.bike.models.wynn.share_service_access.ShareServiceAccessRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.LocalStorage

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import timber.log.Timber

class WynnViewModel(@Suppress("UNUSED_PARAMETER") flags: Int) : BaseViewModel() {

    /**
     * Most screen streams are typed Any, so observers must cast what they receive. Only
     * wynnReservationLiveData (which carries a WynnMenuModel), deliveryDetailsLiveData and
     * homePageDetailsLiveData have concrete types.
     */
    val wynnHomeLiveData = MutableLiveData<Any>()
    val wynnReservationLiveData = MutableLiveData<app.talvelor.bike.models.wynn.menupage.WynnMenuModel?>()
    val orderStatusLoading = MutableLiveData<Any>()
    val wynnJourneysLiveData = MutableLiveData<Any>()
    val menuPageLiveData = MutableLiveData<Any>()
    val wynnStatusLiveData = MutableLiveData<Any>()
    val transactionsLiveData = MutableLiveData<Any>()
    val journeysLiveData = MutableLiveData<Any>()
    val invoiceLoading = MutableLiveData<Any>()
    val deliveryDetailsLiveData = MutableLiveData<app.talvelor.bike.models.wynn.orderStatus.WynnOrdersResponse?>()
    val onboardingStatusLiveData = MutableLiveData<Any>()
    val bikeFaultLiveData = MutableLiveData<Any>()
    val serviceAccessLiveData = MutableLiveData<Any>()
    val alertLiveData = MutableLiveData<Any>()

    /**
     * Both expressions run only for their effects and their values are discarded. Referencing the
     * enum constant loads and initializes that enum class. The LocationHelper singleton is
     * obtained before any method below calls getLatLng on it.
     */
    init {
        LocationHelper.getInstance()
        LtrJourneyViewModel.BatterySwapAtYMaxStatus.FREE_SWAP_REQUESTED
    }

    /**
     * Must be set by the owner before resolveActiveBikeDetails is used. While it is null, that
     * method writes nothing and returns a pair of nulls.
     */
    var localStorage: LocalStorage? = null
    var lastLocation: Location? = null

    var homePageResponse: WynnHomePageResponse? = null
    var reservationResponse: WynnReservationResponse? = null
    /**
     * Built with this during construction, while the properties declared further down are still
     * unset, so its constructor must not read them.
     */
    val pollingForBatterySwap = WynnViewModelPollingForBatterySwapClosure(this)

    /**
     * The battery swap poll above, under the name its status check cancels it by.
     */
    val batterySwapPoller: WynnViewModelPollingForBatterySwapClosure
        get() = pollingForBatterySwap

    /**
     * Home page details shared between the home and live-ride screens.
     */
    val homePageDetailsLiveData = MutableLiveData<WynnHomePageDetails?>()

    /**
     * Together with selectedHomeReservationDetails, this supplies the bike name that
     * trackRideRealtime sends; the reservation's name wins when both are set.
     */
    var bikeBleDetails: BikeBleDetailsResponse? = null
    var selectedHomeReservationDetails: WynnReservationDetails? = null

    /**
     * The outcome code of the last terminal reset, set from the Bluetooth result.
     */
    var terminalResetStatusCode: Int? = null

    /**
     * Matches the cached reservation list and home-page list against bikeName and records the
     * chosen name under ACTIVE_BIKE_NAME. Any exception is swallowed, including a parse error or
     * an empty list reaching get(0). In that case the result is Pair(null, null).
     */
    fun resolveActiveBikeDetails(bikeName: String?): Pair<WynnReservationDetails?, WynnHomePageDetails?> {
        try {
            // Gson returns null for a null JSON string, so a missing key or a null localStorage
            // gives a null response here rather than an exception.
            val responseFromPrefs: WynnReservationResponse? = Gson().fromJson(
                localStorage?.wynnPrefs?.getString("WYNN_RESERVATION_RESPONSE", null),
                WynnReservationResponse::class.java
            )
            // This local shadows the homePageResponse property; the property is neither read nor
            // updated by this method.
            val homePageResponse: WynnHomePageResponse? = Gson().fromJson(
                localStorage?.wynnPrefs?.getString("WYNN_HOME_PAGE_RESPONSE", null),
                WynnHomePageResponse::class.java
            )
            var currentReservation: WynnReservationDetails? = null
            var currentHomePage: WynnHomePageDetails? = null
            Timber.d("Callback 6")
            if (bikeName != null) {
                Timber.d("Callback 7")
                // The name is stored before the lookup. If the fallback below then switches to the
                // first entries, ACTIVE_BIKE_NAME still holds the requested name and not the
                // returned bike's.
                localStorage?.wynnPrefs?.edit()?.apply {
                    putString("ACTIVE_BIKE_NAME", bikeName)
                    apply()
                }
                currentReservation = responseFromPrefs?.data?.firstOrNull { it.bike_name == bikeName }
                currentHomePage = homePageResponse?.data?.firstOrNull { wynnHomePageDetails ->
                    wynnHomePageDetails.bikeName == bikeName
                }
                Timber.d("WynnBaseActivity 4 CTA enable ${currentHomePage?.ctaEnable.toString()}")
                // If either list lacks the bike, both sides fall back to index 0 so the pair comes
                // from the same position. Example: bikeName "B2" is found in the reservations but
                // not in the home pages, so both become element 0. An empty list throws here and
                // ends in the catch.
                if (currentReservation == null || currentHomePage == null) {
                    currentReservation = responseFromPrefs?.data?.get(0)
                    currentHomePage = homePageResponse?.data?.get(0)
                }
                return Pair(currentReservation, currentHomePage)
            } else {
                Timber.d("Callback 8")
                // get(0) is evaluated before the editor's apply(), so an empty reservation list
                // throws before anything is written. A null data list writes a null name.
                localStorage?.wynnPrefs?.edit()?.apply {
                    putString("ACTIVE_BIKE_NAME", responseFromPrefs?.data?.get(0)?.bike_name)
                    apply()
                }
                return Pair(
                    responseFromPrefs?.data?.get(0),
                    homePageResponse?.data?.get(0)
                )
            }
        } catch (e: Exception) {
            // The stack trace is printed and control falls through to the null pair below.
            e.printStackTrace()
        }
        return Pair(null, null)
    }

    /**
     * Each collection of this cold flow runs the closure again. A null bike number is passed on as
     * an empty string.
     */
    suspend fun getWynnReservationDetails(bikeNumber: String?): Flow<Pair<WynnReservationDetails?, WynnHomePageDetails?>> =
        callbackFlow(WynnViewModelGetWynnReservationDetailsClosure2(this, bikeNumber ?: ""))

    fun getWynnStatusFlow(): Flow<WynnStatusResponse?> = callbackFlow(WynnViewModelGetWynnStatusFlowClosure(this))

    /**
     * Both identifiers are passed unchanged to the closure, which is invoked anew on every
     * collection.
     */
    fun checkAlertForWynn(
        bikeNumber: String,
        tokenId: String
    ): Flow<ObjectBaseResponseMeta<LtrNudgeAlertResponse>> = callbackFlow(WynnViewModelCheckAlertForWynnClosure(bikeNumber, tokenId, this))

    fun getWynnMenuPage(pageName: String?) {
        Timber.d("Loader5")
        executeRequest(WynnViewModelGetWynnMenuPageClosure(pageName ?: "", this))
    }

    fun wynnServiceAccess(serviceAccess: Int, serviceState: Boolean): Flow<ObjectBaseResponseMeta<BaseResponse>> {
        val shareServiceAccessRequest = ShareServiceAccessRequest(
            serviceAccess,
            serviceState
        )
        return callbackFlow(WynnViewModelWynnServiceAccessClosure(this, shareServiceAccessRequest))
    }

    fun fetchWynnOrders() {
        executeRequest(WynnViewModelFetchWynnOrdersClosure(this))
    }

    /**
     * The request is tagged with the fault_visibility action. The result reaches bikeFaultListener
     * from the closure, which is launched on Dispatchers.IO.
     */
    fun sendGetStatusPacketAndCheckBikeFault(
        bikeNumber: String?,
        bikeId: String?,
        bikeFaultListener: (Result<BikeHealthResponse?>) -> Unit
    ) {
        val getStatusPacketRequest = GetStatusPacketRequest(
            bikeId,
            bikeNumber,
            action = AppConstants.BikeHealthAction.fault_visibility.action
        )
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnViewModelSendGetStatusPacketAndCheckBikeFaultClosure2(getStatusPacketRequest, bikeFaultListener)
        )
    }

    suspend fun getWynnOrderDeliveryDetails(remainingTime: Int): Flow<ObjectBaseResponseMeta<WynnOrderDeliveryModel>> =
        callbackFlow(WynnViewModelGetWynnOrderDeliveryDetailsClosure2(remainingTime, this))


    fun getWynnOrderStatus(
        orderId: String?,
        deliveryId: String?
    ) {
        Timber.d("Loader1")
        // The flag is posted as true before the request starts. postValue makes the call legal
        // from any thread, and observers see the value on the main thread later.
        orderStatusLoading.postValue(true)
        executeRequest(WynnViewModelGetWynnOrderStatusClosure(orderId ?: "", deliveryId ?: "", this))
    }

    suspend fun onDenyOrder(reason: Int): Flow<ObjectBaseResponseMeta<BaseResponse>> =
        callbackFlow(WynnViewModelOnDenyOrderClosure2(reason, this))

    fun trackTerminalReset(trackTerminalResetRequest: TrackTerminalResetRequest) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnViewModelTrackTerminalResetClosure(trackTerminalResetRequest)
        )
    }

    suspend fun getWynnJourneys(paginationRequest: PaginationRequest): Flow<WynnRidesResponse?> =
        callbackFlow(WynnViewModelGetWynnJourneysClosure2(this, paginationRequest))

    suspend fun getWynnTransactions(paginationRequest: PaginationRequest): Flow<TransactionsResponseV2?> =
        callbackFlow(WynnViewModelGetWynnTransactionsClosure2(this, paginationRequest))

    fun requestWynnInvoice(orderId: String?, deliveryId: String?) {
        // Like getWynnOrderStatus, this raises its own loading flag first and maps null ids to
        // empty strings.
        invoiceLoading.postValue(true)
        executeRequest(WynnViewModelRequestWynnInvoiceClosure(orderId ?: "", deliveryId ?: "", this))
    }

    suspend fun getUpdateWynnOnboardingStatus(stageStatus: Int?): Flow<ObjectBaseResponseMeta<BaseResponse>> =
        callbackFlow(WynnViewModelGetUpdateWynnOnboardingStatusClosure2(stageStatus, this))

    suspend fun hasOpenJourney(): Flow<Boolean> = callbackFlow(WynnViewModelHasOpenJourneyClosure2(this))

    fun getWynnStatus() {
        val latLngRequest = LatLngRequest()
        latLngRequest.longitude =
            CommonUtils.latLngFor(latLngRequest, LocationHelper.getInstance().getLatLng().latitude).longitude
        executeRequest(WynnViewModelGetWynnStatusClosure(latLngRequest, this))
    }

    fun getYMaxAndZonesList(latLngRequest: LatLngRequest) {
        // No dispatcher is given, so this runs on viewModelScope's default, the main thread. It is
        // cancelled when the view model is cleared.
        viewModelScope.launch(block = WynnViewModelGetYMaxAndZonesListClosure(latLngRequest, this))
    }

    fun updateJSU(wynnJourneyStatusUpdate: WynnJourneyStatusUpdate): Flow<BaseResponse?> =
        callbackFlow(WynnViewModelUpdateJSUClosure(this, wynnJourneyStatusUpdate))

    suspend fun createRequestForKmPurchase(buyExtraKiloBillingRequest: BuyExtraKiloBillingRequest): Flow<BuyExtraKiloBillingResponse?> =
        callbackFlow(WynnViewModelCreateRequestForKmPurchaseClosure2(this, buyExtraKiloBillingRequest))

    fun fetchAttachedBikeBleDetails(activeBikeName: String?) {
        // Both coordinates come from the LocationHelper singleton at call time, and a null bike
        // name becomes an empty string.
        val bikeBleDetailsRequest: BikeBleDetailsRequest =
            BikeBleDetailsRequest(
                activeBikeName ?: "",
                LocationHelper.getInstance().getLatLng().latitude,
                LocationHelper.getInstance().getLatLng().longitude
            )
        viewModelScope.launch(
            Dispatchers.IO,
            block = WynnViewModelFetchAttachedBikeBleDetailsClosure(bikeBleDetailsRequest, this)
        )
    }

    suspend fun getActiveTokenDetails(tokenStatusRequest: TokenStatusRequest): Flow<ActiveTokenDetailsResponse?> =
        callbackFlow(WynnViewModelGetActiveTokenDetailsClosure2(this, tokenStatusRequest))

    fun getHealthRequest(
        wynnStatus: String?,
        healthType: String?,
        bikeName: String?,
        bikeNo: String?
    ): Flow<HealthStatusResponse?> = callbackFlow(
        WynnViewModelGetHealthRequestClosure(wynnStatus ?: "", healthType ?: "", bikeName ?: "", bikeNo ?: "", this)
    )

    /**
     * Pushes the rider's current position for the active bike once; called while a ride is on
     * and right after a lock, so the server-side ride track stays current.
     */
    suspend fun trackRideRealtime() {
        val latLng = LocationHelper.getInstance().getLatLng()
        // The bike name prefers the selected home reservation, then the Bluetooth details. If both
        // are null, pushLocationToServer sends an empty string.
        val bikeName = selectedHomeReservationDetails?.bike_name ?: bikeBleDetails?.bike_name
        // firstOrNull suspends until the first response or until the flow closes empty, then
        // cancels the flow. The result is discarded, so this only waits for one round trip.
        pushLocationToServer(latLng.latitude, latLng.longitude, bikeName).firstOrNull()
    }

    fun checkForLowBatteryCall(userLocationRequest: UserLocationRequest) {
        // Only the location request reaches the closure; unlike most calls here, no reference to
        // this view model is passed.
        executeRequest(WynnViewModelCheckForLowBatteryCallClosure(userLocationRequest))
    }

    companion object {
        /**
         * Kept in the companion so callers can push a position without a view model instance. It
         * reads no view model state, and a null bike name is sent as an empty string.
         */
        fun pushLocationToServer(
            latitude: Double,
            longitude: Double,
            activeBikeName: String?
        ): Flow<LocationUpdateResponse?> = callbackFlow(
            WynnViewModelPushLocationToServerClosure(latitude, longitude, activeBikeName ?: "")
        )

    }
}
