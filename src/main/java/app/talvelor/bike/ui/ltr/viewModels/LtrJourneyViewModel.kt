/*
 * Keeps the state of a long-term rental journey and runs the requests that change it. Screens call
 * its methods, and each method builds a request model, mostly from LocationHelper's current latLng
 * plus cached fields such as bikeName and leaseStatus. It then hands the request to a closure
 * object run through callApi, apiCall, a Retrofit enqueue or viewModelScope.launch. Results come
 * back on the LiveData fields, which observers often read as Any? and cast, or through a callback
 * or cold Flow given to the caller. The companion object repeats several entry points as
 * @JvmStatic functions that take the view model explicitly, and some instance methods just forward
 * to them. State carries over between calls: leaseStatus feeds bikeName, orderId and the swap
 * action, and each walking-directions cache entry is paired with the start and end it was fetched
 * for.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.models.responseobjects.LeaseConfigData
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse
import kotlinx.coroutines.flow.callbackFlow
import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse
import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails
import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrFeedbackDetailsRequest
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.lease.models.PreEndZoneCheckRequest
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.FeedbackPopupDetailsRequest
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloBillingRequest
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterRequest
import app.talvelor.bike.models.ltrjouneyModel.Bike
import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.models.requestObjects.EndLeaseRequest
import app.talvelor.bike.models.requestObjects.EndRideRequest
import app.talvelor.bike.models.requestObjects.JoyrideUser
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.LeaseRequestModel
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.models.requestObjects.StartPriveRideRequest
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse
import app.talvelor.bike.models.responseobjects.SelfAttachBikeRequest
import app.talvelor.bike.models.responseobjects.SubmitLeaseRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.models.wynn.requests.WynnAddOnPlanRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.bottomNavigation.BottomNavItem
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap

/**
 * Most LiveData fields are typed Any?, so an observer has to cast whatever the closures post.
 * loadingLiveData, posted by checkLeaseSwap and checkoutFromBuyExtraKilometer, is a separate flag
 * from both isLoading and journeyLoaderLiveData.
 */
class LtrJourneyViewModel : BaseViewModel() {

    /**
     * Starts null, and none of the methods in this class assign it; nudgesLiveData is a separate
     * holder for the same model type.
     */
    var nudgeAndInfo: LtrNudgeAndInfoModel? = null
    val zonesLiveData: MutableLiveData<Any?> = MutableLiveData()
    val selectedBike: MutableLiveData<Bike?> = MutableLiveData()
    val leaseStatusLiveData: MutableLiveData<Any?> = MutableLiveData()
    val checkoutLiveData: MutableLiveData<Any?> = MutableLiveData()
    val statusPacketLiveData: MutableLiveData<String?> = MutableLiveData()
    // The location-update answer of checkForLowBatteryCall (CheckForLowBatterySuccessHandler).
    val commandLiveData: MutableLiveData<Any?> = MutableLiveData()
    val reservationLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Holds Pair(title, messageId): publishMessage takes the id first but posts the title first,
     * so observers read first as the text and second as the id.
     */
    val messageLiveData: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    val reservationFlagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val yMaxLiveData: MutableLiveData<Any?> = MutableLiveData()
    val swapDetailsLiveData: MutableLiveData<Any?> = MutableLiveData()
    val routeLiveData: MutableLiveData<Any?> = MutableLiveData()
    val feedbackLiveData: MutableLiveData<Any?> = MutableLiveData()
    val trafficRulesLiveData: MutableLiveData<Any?> = MutableLiveData()
    val addOnPlansLiveData: MutableLiveData<Any?> = MutableLiveData()
    val nudgesLiveData: MutableLiveData<LtrNudgeAndInfoModel?> = MutableLiveData()
    val photoInfoLiveData: MutableLiveData<Any?> = MutableLiveData()
    val cancelSwapLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val kiloBillingLiveData: MutableLiveData<Any?> = MutableLiveData()
    val batterySwapLiveData: MutableLiveData<Any?> = MutableLiveData()
    val qrVerifyLiveData: MutableLiveData<Any?> = MutableLiveData()
    val feedbackPopupLiveData: MutableLiveData<Any?> = MutableLiveData()
    val zoneCheckLiveData: MutableLiveData<Pair<Boolean, Boolean>?> = MutableLiveData()
    val bookReturnLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val ratingLiveData: MutableLiveData<Any> = MutableLiveData()
    val lowBatteryLiveData: MutableLiveData<Any?> = MutableLiveData()
    val endLeaseLiveData: MutableLiveData<Any?> = MutableLiveData()
    val buyKiloBillingLiveData: MutableLiveData<Any?> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    // The journey map's loader.
    val journeyLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val leaseConfigLiveData: MutableLiveData<List<LeaseConfigData>> = MutableLiveData()
    val bikeSwapResponseLiveData: MutableLiveData<RequestPaymentCompletedResponse?> = MutableLiveData()
    val paySwapRequestLiveData: MutableLiveData<OrderDetails?> = MutableLiveData()
    val freeSwapResponseLiveData: MutableLiveData<RequestPaymentCompletedResponse?> = MutableLiveData()

    var lastLocation: Location? = null
    var lastUpdateMillis: Long = 0L

    /**
     * Filled by handleHttpError: first is the server's error code, or 400 when the error body
     * parsed to nothing, and second is the message.
     */
    val apiErrorLiveData: MutableLiveData<Pair<Int?, String?>?> = MutableLiveData()

    val wynnLiveData: MutableLiveData<Any> = MutableLiveData()

    val alertLiveData: MutableLiveData<Any?> = MutableLiveData()

    val yMaxSwapLiveData: MutableLiveData<String> = MutableLiveData()

    val progressLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val zonesBoundaryLiveData: MutableLiveData<Any?> = MutableLiveData()

    val feedbackSubmitLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val oozNudgeLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Each post carries the whole walking-directions cache map, not a single route.
     */
    val directionsLiveData: MutableLiveData<HashMap<Any, Any?>> = MutableLiveData()

    val directionsWalkLiveData: MutableLiveData<Any?> = MutableLiveData()

    val stopRideLiveData: MutableLiveData<String> = MutableLiveData()

    val journeyStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val startRideLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val pollingLiveData: MutableLiveData<Any?> = MutableLiveData()

    val tokenStatusLiveData: MutableLiveData<Any?> = MutableLiveData()

    var reservationId: Long? = null

    /**
     * Filled from leaseStatus by getTokenStatusForHome and checkBatterySwapStatus, and only while
     * it is null, so once set it keeps its first name even if a later lease status names another
     * bike. sendPowerOnCommand does nothing while it is null.
     */
    var bikeName: String? = null

    var awaitingServerResponse: Boolean = false

    val kiloPopupLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val inactiveLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val batteryRequestLiveData: MutableLiveData<app.talvelor.bike.models.responseobjects.YmaxBatteryNudge?> = MutableLiveData()

    val serverEventLiveData: MutableLiveData<Any?> = MutableLiveData()

    val attachLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Asks for the swap token status for the home screen. The coordinates are whatever
     * LocationHelper holds at call time, and isIBikeAttached goes only to the closure, not into
     * the request.
     */
    fun getTokenStatusForHome(isIBikeAttached: Boolean) {
        if (this.bikeName == null) {
            this.bikeName = leaseStatus?.reservationDetailsModel?.bikeName
        }
        val requestModelV2 = TokenStatusRequest(
            latitude = LocationHelper.getInstance().latLng.latitude,
            longitude = LocationHelper.getInstance().latLng.longitude,
            bike_name = this.bikeName
        )
        callApi(LtrJourneyViewModelGetTokenStatusForHomeClosure(requestModelV2, isIBikeAttached, this))
    }

    fun publishMessage(messageId: Int, title: String) {
        // postValue may be called from any thread; if two posts land before the main thread runs,
        // observers see only the last pair.
        messageLiveData.postValue(Pair(title, messageId))
    }

    /**
     * Sends only request_id. Unlike cancelVehicleSwapRequest, it carries no coordinates and gives
     * the caller no callback.
     */
    fun cancelYMaxSwapRequest(reservationId: String) {
        val requestMap: HashMap<String, String> = hashMapOf("request_id" to reservationId)
        this.viewModelScope.launch(block = LtrJourneyViewModelCancelYMaxSwapRequestClosure(requestMap))
    }

    fun getTrafficRulesDetails(function: (Any?) -> Unit) {
        // The source string is always "ltr", and function is handed to the closure unchanged.
        this.viewModelScope.launch(
            block = LtrJourneyViewModelGetTrafficRulesDetailsClosure("ltr", function, this)
        )
    }

    fun getFeedbackPopupDetails(flag: Int, id: Long?) {
        // flag and id are wrapped positionally into FeedbackPopupDetailsRequest; a null id is
        // passed through as is.
        callApi(LtrJourneyViewModelGetFeedbackPopupDetailsClosure(FeedbackPopupDetailsRequest(flag, id), this))
    }

    fun bikeAttachToUser(
        lng: LatLng,
        billingId: Int?,
        bikeId: String?,
        function: (Any?) -> Unit,
        b: Boolean
    ) {
        // attachLiveData goes true before the request is built. postValue delivers it on the main
        // thread later, not within this call.
        this.attachLiveData.postValue(true)

        // b becomes isReplacement in the request and also goes to the closure. bikeId may be null
        // and is sent as null here, whereas canBikeAttachDetails turns null into an empty string.
        val requestBody = SelfAttachBikeRequest().apply {
            this.latitude = lng.latitude
            this.longitude = lng.longitude
            this.bikeName = bikeId
            this.isReplacement = b
            this.billingTypeId = billingId
        }
        this.viewModelScope.launch(
            block = LtrJourneyViewModelBikeAttachToUserClosure(
                requestBody,
                bikeId,
                this,
                b,
                lng,
                billingId,
                function
            )
        )
    }

    fun canBikeAttachDetails(
        lng: LatLng,
        billingId: Int?,
        bikeId: String?,
        function: (Any?) -> Unit,
        b: Boolean
    ) {
        this.attachLiveData.postValue(true)

        // bikeId.orEmpty() maps null to "" in both the request and the closure argument, so both
        // see the same name.
        val requestBody = BikeBleDetailsRequest(bikeId.orEmpty(), lng.latitude, lng.longitude).apply {
            this.billingTypeId = billingId
        }
        this.viewModelScope.launch(
            block = LtrJourneyViewModelCanBikeAttachDetailsClosure(
                requestBody,
                this,
                b,
                bikeId.orEmpty(),
                function,
                lng,
                billingId
            )
        )
    }

    fun cancelVehicleSwapRequest(requestId: String, function: (Result<app.talvelor.bike.models.BaseResponse?>) -> Unit) {
        val requestMap: HashMap<String, String> = hashMapOf("request_id" to requestId)
        // Coordinates are added as decimal strings, for example 12.9716 becomes "12.9716", because
        // the map is String to String.
        requestMap["latitude"] = LocationHelper.getInstance().latLng.latitude.toString()
        requestMap["longitude"] = LocationHelper.getInstance().latLng.longitude.toString()
        // The Result type of function allows both a success that holds null and a failure, so
        // callers should handle both.
        this.viewModelScope.launch(block = LtrJourneyViewModelCancelVehicleSwapRequestClosure(requestMap, function))

    }

    fun selectBike(bike: Bike) {
        selectedBike.postValue(bike)
    }

    /**
     * Kotlin runs this block in textual order with the property initializers. Fields declared
     * below it, such as gmapsRepo, directionsCache, _bottomNavFlow and tokenCtaVisible, are not
     * yet set here, so code added to this block must not read them.
     */
    init {
        LocationHelper.getInstance()
        val swapAvailableMode = SwapAvailableMode.SELF_PICK_UP_AVAIALABLE
    }

    val gmapsRepo = GmapsApisRepo()

    /** The screen's lease status changes (observers of leaseStatusLiveData see it). */
    fun updateLeaseStatus(lease: LeaseStatusResponse) {
        // The field is written before the post, so an observer woken by the post reads the same
        // value from leaseStatus. Later reads of the bike name, the swap approval flag and orderId
        // all use this object.
        leaseStatus = lease
        leaseStatusLiveData.postValue(lease)
    }

    // Whether the battery-swap confirmation was already shown for the current request.
    var batterySwapDialogShown = false

    /** Whether the swap token's button is shown (hidden once a token exists). */
    fun updateTokenState(showTokenCta: Boolean) {
        // tokenCtaVisible is declared further down, which is fine here because methods only run
        // after construction has finished.
        tokenCtaVisible.postValue(showTokenCta)
    }

    // The journey loader flag under the name the attach closures use (the same LiveData).
    val showLoader: MutableLiveData<Boolean> get() = journeyLoaderLiveData

    // Set after the YMax intro was confirmed, so the map follows up with the swap flow.
    val showYMaxIntro: MutableLiveData<Boolean> = MutableLiveData()

    // The pre-end zone check's answer (null when the check failed).
    val preEndZoneCheckLiveData: MutableLiveData<app.talvelor.bike.lease.models.PreEndZoneCheckResponse?> = MutableLiveData()

    // The assessment request id of a granted book-return.
    val assessmentRequestLiveData: MutableLiveData<Long?> = MutableLiveData()

    // Feedback details for rating types 2 and 3 (types 1 and 4 go to feedbackPopupLiveData).
    val feedbackDetailsLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Starts the rental ride on the bike (the map screen's form): onResult gets the server's ride,
     * or the failure. The open-journey flag is posted on success; the loader is left to the caller.
     */
    fun startRideForLtr(
        request: LatLngRequest,
        bikeNumber: String,
        onResult: (Result<app.talvelor.bike.models.ltrjouneyModel.StartRideResponseModel>) -> Unit
    ) {
        // The coordinates come from LocationHelper at call time, not from request, which only
        // reaches the closure. lockStatus is always 0 in this request.
        val startRideRequest = StartPriveRideRequest().apply {
            this.bikeName = bikeNumber
            this.latitude = LocationHelper.getInstance().latLng.latitude
            this.longitude = LocationHelper.getInstance().latLng.longitude
            this.lockStatus = 0
            this.appVersion = ResponseCodes.platformVersion
            this.setApp_version(ResponseCodes.platformVersion)
            userSource = "yulu-ltr"
        }
        // onResult is the closure's last constructor argument; the companion form puts a lambda in
        // the same place that narrows the Result to a nullable value.
        viewModelScope.launch(
            block = LtrJourneyViewModelStartRideForLTRClosure(startRideRequest, this, request, true, false, onResult)
        )
    }

    /** Posts the server's error of an HTTP failure to apiErrorLiveData (see the companion's form). */
    fun handleHttpError(throwable: Throwable) = Companion.handleHttpError(this, throwable)

    /** Asks the server for alerts or nudges for the action at the location; no location, no request. */
    fun checkForAlertsOrNudge(action: String, location: LatLng?) {
        // The elvis return leaves the method before Companion.checkForAlertsOrNudge is reached, so
        // the companion form, which takes a non-null LatLng, never sees null.
        Companion.checkForAlertsOrNudge(this, action, location ?: return)
    }

    /** Feedback details of a rating type for the bike group (the request's source_id and bike_group). */
    fun fetchLtrFeedbackDetails(ratingTypeId: Int, lsg: Int) =
        Companion.fetchLtrFeedbackDetails(this, ratingTypeId, lsg)

    /**
     * Reads the lease status; callback gets the result after the view model state is updated.
     * forDrawerRefresh is accepted for the callers that pass it; the loader is always dismissed.
     */
    fun fetchLeaseStatusV2(
        data: LatLngRequest,
        forDrawerRefresh: Boolean = false,
        afterStartOrEndRide: Boolean = false,
        callback: (Result<LeaseStatusResponse>) -> Unit = {}
    ) {
        // showLoading is always true and the app-launch slot always false here. The companion form
        // fills those two slots from its own parameters, and both forms end in a callback fed from
        // a Result.
        viewModelScope.launch(
            block = LtrJourneyViewModelGetLeaseStatusV2Closure(
                data, true, this, callback, false, afterStartOrEndRide
            )
        )
    }

    /**
     * Reads the rider's nudges and info. The positional form is (request, showInAppNotification,
     * checkForBatterySwapStatus, callHasOpenJourney, callGetLeaseStatus, int, billingTypeId).
     * rerender, isHow, isMakePayment and shouldFetchMapData are accepted for the map screen's
     * callers and not sent.
     */
    fun fetchLtrNudgesAndInfo(
        request: LatLngRequest,
        showInAppNotification: Boolean = false,
        checkForBatterySwapStatus: Boolean = false,
        callHasOpenJourney: Boolean = false,
        callGetLeaseStatus: Boolean = false,
        int: Int = 0,
        billingTypeId: Int = -1,
        afterStartOrEndRide: Boolean = false,
        dismissLoader: Boolean = true,
        rerender: Boolean = true,
        isHow: Boolean = false,
        isMakePayment: Boolean = false,
        shouldFetchMapData: Boolean = false
    ) {
        // The default -1 means keep what the request already holds. Any other value is written
        // into the caller's own request object, so billingTypeId 2 leaves request.billingTypeId
        // equal to 2 after this returns.
        if (billingTypeId != -1) request.billingTypeId = billingTypeId
        // The closure takes nine positional arguments. The companion's fetchLtrNudgesAndInfo fills
        // the same slots from differently named parameters, so a change to the closure's parameter
        // list has to be made in both calls.
        callApi(
            LtrJourneyViewModelGetLtrNudgesAndInfoClosure(
                request, showInAppNotification, checkForBatterySwapStatus, callHasOpenJourney,
                this, int, callGetLeaseStatus, afterStartOrEndRide, dismissLoader
            )
        )
    }

    /**
     * Java-facing forms: each takes the view model as its first argument and works only through
     * its public members and viewModelScope.
     */
    companion object {
        @JvmStatic
        fun startRideForLtr(
            viewModel: LtrJourneyViewModel,
            lng: LatLngRequest,
            bikeId: String,
            action: (Any?) -> Unit
        ) {
            // Builds the same request as the instance startRideForLtr, so the two copies have to
            // be kept in step.
            val startRideRequest = StartPriveRideRequest().apply {
                this.bikeName = bikeId
                this.latitude = LocationHelper.getInstance().latLng.latitude
                this.longitude = LocationHelper.getInstance().latLng.longitude
                this.lockStatus = 0
                this.appVersion = ResponseCodes.platformVersion
                this.setApp_version(ResponseCodes.platformVersion)
                userSource = "yulu-ltr"
            }

            // The action gets the started ride (null when the start failed).
            viewModel.viewModelScope.launch(
                block = LtrJourneyViewModelStartRideForLTRClosure(
                    startRideRequest,
                    viewModel,
                    lng, true, false
                ) { result -> action(result.getOrNull()) }
            )

        }

        @JvmStatic
        fun checkForAlertsOrNudge(viewModel: LtrJourneyViewModel, action: String, location: LatLng) {
            // Every value is a string, and the billing type is always "0" whatever billing the
            // screen uses. action goes both into the map and to the closure.
            val requestModel = HashMap<String, String>()
            requestModel.apply {
                this["action"] = action
                this["latitude"] = location.latitude.toString()
                this["longitude"] = location.longitude.toString()
                this["billing_type_id"] = 0.toString()
            }

            callApi(LtrJourneyViewModelCheckForAlertsOrNudgeClosure(requestModel, action, viewModel))
        }


        @JvmStatic
        fun checkLeaseSwap(
            viewModel: LtrJourneyViewModel,
            lng: LatLng, actionId: String = "pay_and_swap",
            fromMap: Boolean = false,
            fromAttachedSwap: Boolean = false,
            isSwapWithBoth: Boolean = true,
            trigger: Int = 0,
            selectedBillingId: Int? = 0
        ) {
            // loadingLiveData is raised before the request is built. trigger reaches only this
            // error-level log line and no request field.
            viewModel.loadingLiveData.postValue(true)
            Timber.e("trigger = $trigger")
            // billingTypeId is assigned twice and the later line wins, so the request carries
            // selectedBillingId: 0 with the default, or null when the caller passes null. actionId
            // in the request is always 3; the actionId string parameter goes only to the closure.
            val requestModel = LeaseRequestModel().apply {
                latitude = lng.latitude
                longitude = lng.longitude
                this.actionId = 3
                this.billingTypeId = 1
                this.vehicleSwapVersion = 2
                this.billingTypeId = selectedBillingId
            }
            viewModel.viewModelScope.launch(
                block = LtrJourneyViewModelLeaseSwapCheckApiClosure(
                    requestModel,
                    fromAttachedSwap,
                    viewModel,
                    lng,
                    isSwapWithBoth,
                    actionId, fromMap
                )
            )
        }

        /**
         * Its showLoading and fromApplaunch fill the two slots that the instance
         * fetchLeaseStatusV2 sets to true and false. The closure's final flag is always false
         * here.
         */
        @JvmStatic
        fun fetchLeaseStatusV2(
            viewModel: LtrJourneyViewModel,
            leaseRequest: LatLngRequest,
            fromApplaunch: Boolean = false,
            checkForReservations: Boolean = true,
            showLoading : Boolean = true,
            action: ((Any?) -> Unit)? = null
        ) {
            // The action gets the lease status read (null after a failure).
            viewModel.viewModelScope.launch(
                block = LtrJourneyViewModelGetLeaseStatusV2Closure(
                    leaseRequest,
                    showLoading,
                    viewModel,
                    { result -> action?.invoke(result.getOrNull()) },
                    fromApplaunch,
                    false
                )
            )
        }

        @JvmStatic
        fun handleHttpError(viewModel: LtrJourneyViewModel, throwable: Throwable) {
            // Only HttpException is handled; any other throwable returns without posting, so
            // apiErrorLiveData keeps its previous value.
            if (throwable is HttpException) {
                try {
                    // A response without an error body returns before parsing. string() reads the
                    // body to its end, so the body can be consumed only once.
                    val errorBody = throwable.response()?.errorBody() ?: return
                    // Gson returns null for an empty body, which leads to the (400, "") branch
                    // below. Malformed JSON throws and lands in the outer catch, which posts
                    // nothing.
                    val errorObject =
                        Gson().fromJson(errorBody.string(), ErrorModel::class.java)
                    try {
                        if (errorObject != null) {
                            // Posts the parsed code and message as one pair, code first.
                            viewModel.apiErrorLiveData.postValue(
                                Pair(
                                    errorObject.errorCode,
                                    errorObject.message
                                )
                            )
                        } else {
                            viewModel.apiErrorLiveData.postValue(Pair(HttpURLConnection.HTTP_BAD_REQUEST, ""))
                        }

                    } catch (_: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun fetchLtrFeedbackDetails(viewModel: LtrJourneyViewModel, reservationId: Int, fromFlag: Int) {
            // The billing type is always 0, and reservationId goes both into the request and to
            // the closure.
            val request = LtrFeedbackDetailsRequest(reservationId, fromFlag).apply {
                 billingTypeId = 0
            }
            // This calls the Retrofit interface directly with enqueue instead of going through
            // callApi, so the closure acts as the Retrofit Callback and receives its onResponse
            // and onFailure.
            RestClient.getInstance().api.getLeaseFeedbackDetails(request)
                .enqueue(LtrJourneyViewModelGetLtrFeedbackDetailsClosure(viewModel, reservationId))
        }

        @JvmStatic
        fun fetchLtrNudgesAndInfo(
            viewModel: LtrJourneyViewModel,
            requestBody: LatLngRequest,
            showLoader: Boolean = true,
            fetchNudges: Boolean = true,
            fetchStaticInfo: Boolean = true,
            checkLtrNudgAndInfovailidity: Boolean = true,
            notifyObservers: Boolean = true,
            fetchLocalisedInfo: Boolean = false,
            billingTypeId: Int = -1
        ) {
            // billingTypeId is only passed to the closure; unlike the instance form, nothing is
            // written onto requestBody.
            callApi(
                LtrJourneyViewModelGetLtrNudgesAndInfoClosure(
                    requestBody,
                    fetchNudges,
                    fetchStaticInfo,
                    showLoader,
                    viewModel,
                    billingTypeId,
                    notifyObservers,
                    fetchLocalisedInfo,
                    checkLtrNudgAndInfovailidity
                )
            )
        }
    }

    fun getDirectionsForDriving(start: LatLng, end: LatLng) {
        // The mode is the constant string "driving". This closure receives start before end, while
        // the walking closure receives end before start.
        this.viewModelScope.launch(
            block = LtrJourneyViewModelGetDirectionsForDrivingClosure(this, start, end, "driving")
        )
    }

    fun getSwapDetailsForRedirect(lat: Double, lon: Double, twoWheelerBookingId: String): Flow<app.talvelor.bike.lease.models.BatterySwapStatusResponse> {
        // callbackFlow is cold: no request is made until the caller collects, and each new
        // collection runs the closure again.
        return callbackFlow(LtrJourneyViewModelGetSwapDetailsForRedirectClosure(this, lat, lon, twoWheelerBookingId))
    }

    fun getLeaseStatus(leaseRequest: LatLngRequest) {
        this.viewModelScope.launch(block = LtrJourneyViewModelGetLeaseStatusClosure(leaseRequest, this))
    }

    fun requestForSwap(swapModeId: Int, latLng: LatLng, canRaiseIssue: Boolean) {
        // Only an explicit false picks 35. A null leaseStatus or a null flag makes the comparison
        // false and selects 3.
        val actionId = if (leaseStatus?.isSwapApproved == false) {
            // swap not yet approved
            35
        } else {
            3
        }

        // asset_id and vehicleSwapVersion are always 2, the mode comes from swapModeId, and
        // canRaiseIssue goes only to the closure.
        val swapLeaseRequestModel = SubmitLeaseRequest().apply {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
            this.actionId = actionId
            this.modeId = swapModeId
            this.asset_id = 2
            this.vehicleSwapVersion = 2
        }
        callApi(LtrJourneyViewModelRequestForSwapClosure(swapLeaseRequestModel, this, canRaiseIssue))

    }

    fun getActiveTokenDetails(requestModel: TokenStatusRequest): Flow<ActiveTokenDetailsResponse?> {
        // Cold like getSwapDetailsForRedirect, and the element type is nullable, so collectors
        // must allow a null response.
        return callbackFlow(LtrJourneyViewModelGetActiveTokenDetailsClosure2(this, requestModel))
    }

    fun checkInsideZone(location: Location, reservationId: String?) {
        // A null reservationId becomes journey 0, while a non-numeric string makes toInt() throw
        // NumberFormatException before any request is sent. accuracy is the Location's horizontal
        // accuracy in metres.
        val requestModelV2 = PreEndZoneCheckRequest(
            journeyId = reservationId?.toInt() ?: 0,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            ltr_end = true
        )
        callApi(LtrJourneyViewModelCheckInsideZoneClosure(requestModelV2, this))
    }

    fun fetchOozNudges(location: LatLng) {
        // TextUtils.isEmpty treats both null and "" as empty, so without a stored access token
        // nothing is requested and no observer is notified.
        if (!TextUtils.isEmpty(LocalStorage.getInstance(YuluConsumerApplication.getInstance()).accessToken)) {
            callApi(LtrJourneyViewModelFetchOozNudgesClosure(location, true, this))
        }
    }

    fun buyExtraKiloMeterPopup(reservationId: Int) {
        // kiloPopupLiveData goes true before the call; the coordinates are LocationHelper's, and
        // reservationId is sent as the Int it was given.
        kiloPopupLiveData.postValue(true)
        val latitude = LocationHelper.getInstance().latLng.latitude
        val longitude = LocationHelper.getInstance().latLng.longitude
        callApi(
            LtrJourneyViewModelBuyExtraKiloMeterPopupClosure(
                BuyExtraKiloMeterRequest(reservationId, latitude, longitude),
                this
            )
        )
    }

    fun fetchZonesAndBoundaries(location: LatLng) {
        callApi(LtrJourneyViewModelFetchZonesAndBoundariesClosure(location, this))
    }

    fun fetchPhotoInfoList(
        billingTypeId: Int,
        bookingId: Long,
        lng: LatLng,
        origin: String,
        viewResponse: (Any?) -> Unit
    ) {
        // The request carries the booking id as request_id and the bike's name; origin is not sent.
        val requestQrPhotoModel = BikePhotoViewsRequest(
            requestId = bookingId,
            bikeName = bikeName,
            latitude = lng.latitude,
            longitude = lng.longitude
        ).apply {
            this.billingTypeId = billingTypeId
        }

        // viewResponse goes straight to the closure, and this method posts nothing itself.
        // bikeName is the cached field, so it is still null if neither getTokenStatusForHome nor
        // checkBatterySwapStatus has filled it.
        viewModelScope.launch(block = LtrJourneyViewModelFetchPhotoInfoListClosure(requestQrPhotoModel, viewResponse))

    }

    /**
     * The cache key is the sum of latitude and longitude, so two different destinations whose
     * coordinates add to the same value share one entry; an entry is reused only for the same
     * start and destination it was fetched for.
     */
    fun getDirectionsForWalking(start: LatLng, end: LatLng) = fetchDirectionForWalking(start, end)

    fun fetchDirectionForWalking(start: LatLng, end: LatLng) {
        // cached under the sum of the destination's coordinates
        val directionsKey = end.latitude + end.longitude
        // A cache hit needs both the key and the same start and end pair. The key is the sum of
        // the destination's coordinates, so an end at (12.9, 77.6) gives key 90.5. A hit posts the
        // whole directionsCache map, the same object rather than a copy.
        if (this.directionsCache.containsKey(directionsKey) && walkingRouteEnds[directionsKey] == Pair(start, end)) {
            directionsLiveData.postValue(directionsCache)
        } else {
            // The old entry is dropped and the new ends are recorded before the fetch starts.
            // Until the closure stores a result, containsKey stays false, so a second call with
            // the same ends also launches a fetch.
            directionsCache.remove(directionsKey)
            walkingRouteEnds[directionsKey] = Pair(start, end)
            // The fetch runs on Dispatchers.IO, and the closure receives end before start.
            viewModelScope.launch(
                Dispatchers.IO,
                block = LtrJourneyViewModelGetDirectionsForWalkingClosure(this, end, start, "walking")
            )
        }

    }

    fun sendPowerOnCommand(function: (Any?) -> Unit) {
        // If the application instance is null or bikeName is unset, nothing is sent and function
        // is never called, so the caller must not wait on it. A null journeyId is sent as "".
        if (YuluConsumerApplication.getInstance() != null) {
            bikeName?.let { name ->
                val powerOnRequest = ServerCommandRequest(
                    bikeName = name,
                    command = "poweron",
                    journeyId = YuluConsumerApplication.getInstance().journeyId ?: ""
                )
                callApi(LtrJourneyViewModelSendCommandToServerClosure1x1(powerOnRequest, function))
            }
        }
    }

    /**
     * Set by updateLeaseStatus and read for the bike name, the swap approval in requestForSwap and
     * the orderId in confirmLeaseEnd.
     */
    var leaseStatus: LeaseStatusResponse? = null

    /** Tells the server the photo step was skipped for the request (no images are sent). */
    fun sendEmptyPhotosForSkipFlow(requestId: Long, reservationId: Int?, onResult: (Result<Boolean>) -> Unit) {
        viewModelScope.launch(
            block = LtrJourneyViewModelSendEmptyPhotosForSkipFlowClosure(requestId, reservationId, onResult)
        )
    }


    fun checkoutFromBuyExtraKilometer(bookingId: Int) {
        // Raises the base loading flag. bookingId is sent as its decimal string, so 4521 becomes
        // "4521", with coordinates from LocationHelper; the closure runs on Dispatchers.IO.
        loadingLiveData.postValue(true)
        // The checkout names the booking only; the distance was fixed when the quote was bought.
        val checkoutModel = BuyExtraKiloBillingRequest(
            distance = null,
            latitude = LocationHelper.getInstance().latLng.latitude,
            longitude = LocationHelper.getInstance().latLng.longitude,
            reservationId = bookingId.toString()
        )

        this.viewModelScope.launch(
            Dispatchers.IO,
            block = LtrJourneyViewModelCheckoutFromBuyExtraKilometerClosure(checkoutModel, this)
        )
    }

    fun setBottomNavItem(item: BottomNavItem) {
        // StateFlow keeps only the latest value and compares by equality, so setting the current
        // item again emits nothing to collectors.
        _bottomNavFlow.value = item
    }

    /**
     * Public mutable holder that starts at Home; bottomNavState is the read-only view of it that
     * collectors should use.
     */
    val _bottomNavFlow = MutableStateFlow<BottomNavItem>(BottomNavItem.Home)

    fun sendServerDownEvents(events: List<Any?>) {
        // The event list is handed to the closure as is and processed on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO, block = LtrJourneyViewModelSendServerDownEventsClosure(events, this))
    }

    val bottomNavState: StateFlow<BottomNavItem> = _bottomNavFlow.asStateFlow()

    /**
     * Built during construction with this view model. batterySwapTimer below is a second, separate
     * instance of the same class, so starting or stopping one does not touch the other.
     */
    val serverPoller = LtrJourneyViewModelPollingForServerClosure(this)

    // Polls the battery swap at a ymax station while a swap is under way (started and stopped by
    // the screens that show it).
    val batterySwapTimer = LtrJourneyViewModelPollingForServerClosure(this)

    /** The rider's rating of a battery swap, with the chosen options, for the swap order. */
    fun submitRating(rating: Long, orderId: String?, feedback: String?, options: List<*>?) {
        // filterIsInstance keeps only Int entries, so listOf(1, "2", 3L) becomes [1], and null
        // options stay null. orderId becomes the request's reservationId in
        // provideBatterySwapFeedback.
        provideBatterySwapFeedback(rating, orderId, feedback, options?.filterIsInstance<Int>())
    }

    fun makeCallToBookReturnRequest(lng: LatLng, billingId: Int?) {
        // Posts attachLiveData true first, like the attach methods. The action and mode ids are
        // constants, and lng and billingId also reach the closure.
        this.attachLiveData.postValue(true)
        val discountRequestModel = SubmitLeaseRequest().apply {
            latitude = lng.latitude
            longitude = lng.longitude
            this.actionId = 100
            this.modeId = 1
            this.asset_id = 2
            this.billingTypeId = billingId
        }
        callApi(
            LtrJourneyViewModelMakeCallToBookReturnRequestClosure(
                discountRequestModel,
                this,
                lng,
                billingId
            )
        )
    }

    fun stopRideForLtr(billingId: Int?, lng: LatLng, lockVehicle: Boolean) {
        // The user id and journey id come from local storage and the application object at call
        // time, and the coordinates come from LocationHelper; lng only reaches the closure.
        val userId = LocalStorage.getInstance(YuluConsumerApplication.getInstance()).userDetails.id
        val journeyId = YuluConsumerApplication.getInstance().journeyId
        val latitude = LocationHelper.getInstance().latLng.latitude
        val longitude = LocationHelper.getInstance().latLng.longitude
        val endRideRequest = EndRideRequest().apply {
            this.appVersion = ResponseCodes.platformVersion
            this.joyrideUser = JoyrideUser().also {
                it.id = userId
            }
            // time is whole seconds as a string, so 1234567 ms becomes "1234".
            this.time = (Date().time / 1000L).toString()
            this.journeyId = journeyId
            this.status = "0"
            this.latitude = latitude
            this.longitude = longitude
            this.forcedEnd = false
            // lockVehicle becomes locked, while status "0" and forcedEnd false are the same for
            // every call.
            this.locked = lockVehicle
            this.billingTypeId = billingId
        }
        callApi(
            LtrJourneyViewModelStopRideForLTRClosure(
                endRideRequest,
                this,
                lng
            )
        )
    }

    var pendingIssues: List<*>? = null

    fun submitReservationFeedback(request: LtrFeedbackRequest) {
        callApi(LtrJourneyViewModelSubmitReservationFeedbackClosure(request, this))
    }

    fun verifyQRCode(request: SwapVerifyQrCodeRequest): Flow<Boolean> {
        // Cold Flow of Boolean; the QR check runs only when it is collected.
        return callbackFlow(LtrJourneyViewModelVerifyQRCodeClosure(request, this))
    }

    fun setUserStatusFromLease(leaseStatus: LeaseStatusResponse?) {

        // A null lease leaves userStatus unchanged. Only RESERVED, LIVE and EXTENDED map to a
        // state; "PENDING" gives NOTHING here, while updateUserStatus maps it to PENDING. Neither
        // method posts userStatusLiveData.
        leaseStatus?.let { leaseStatus ->
            userStatus = when (leaseStatus.reservationStatus) {
                "RESERVED" -> UserStatus.RESERVED
                "LIVE" -> UserStatus.BIKE_ATTACHED
                "EXTENDED" -> UserStatus.BIKE_ATTACHED
                else -> UserStatus.NOTHING
            }
        }

    }


    fun updateUserStatus(lease: LeaseStatusResponse) {
        // Checks reservationStatus first and uses the reservation's statusID only for other
        // values. For example, statusID 7 falls in 3..10 and gives BIKE_ATTACHED, 12 gives
        // NOTHING, and a missing reservationDetailsModel gives NOTHING.
        when (lease.reservationStatus) {
            "NA" -> userStatus = UserStatus.NOTHING
            "PENDING" -> userStatus = UserStatus.PENDING
            else -> {
                lease.reservationDetailsModel?.let { reservation ->
                    when (reservation.statusID) {
                        2 -> userStatus = UserStatus.RESERVED
                        in 3..10 -> userStatus = UserStatus.BIKE_ATTACHED
                        11, 14 -> userStatus = UserStatus.COMPLETED_PACK
                        else -> userStatus = UserStatus.NOTHING
                    }
                } ?: run {
                    userStatus = UserStatus.NOTHING
                }
            }
        }
    }


    /**
     * The view fields are the same MutableLiveData objects, not read-only wrappers, so posting
     * through either name reaches the same observers.
     */
    val reservationFlagView = reservationFlagLiveData

    val routeView = routeLiveData

    val skipFlowLiveData: MutableLiveData<Any?> = MutableLiveData()

    val swapRequestLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val photoUploadLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // The battery-swap status read while polling (null when polling ended or the read failed).
    val canAttachLiveData: MutableLiveData<app.talvelor.bike.lease.models.BatterySwapStatusResponse?> = MutableLiveData()


    /**
     * batterySwapStatus starts at NOT_REQUESTED, and checkBatterySwapStatus stops asking once it
     * is SWAP_COMPLETED.
     */
    enum class BatterySwapAtYMaxStatus {
        FREE_SWAP_REQUESTED,
        PAID_SWAP_REQUESTED,
        SWAP_GRANTED,
        SWAP_COMPLETED,
        NOT_REQUESTED,
        SWAP_CANCELLED,
        SWAP_ERROR

    }

    enum class SwapAvailableMode {
        SELF_PICK_UP_AVAIALABLE,
        DELIVERY_AVAILABLE,
        SWAP_NOT_AVAILABLE
    }

    var lastRequestId: String? = null

    // Whether the swap station's token button is shown.
    val tokenCtaVisible = MutableLiveData<Boolean>()

    /**
     * swapStatus starts at NOT_REQUESTED. swapStatusLiveData is a separate field, so assigning the
     * var does not post anything.
     */
    enum class SwapStatus {
        SWAP_REQUESTED,
        SWAP_GRANTED,
        NOT_REQUESTED,
        SWAP_NOT_AVAILABLE,
        PAY_SWAP
    }

    var bleDetails: BikeBleDetailsResponse? = null

    /** The y-max stations and zones list with the flag whether the rental nudges are asked for next. */
    val attachedBike = MutableLiveData<Pair<LtrYMaxAndZoneResponseModel?, Boolean>>()

    fun initiateVehicleHandover(
        qrCodeBody: CanAttachBikeResponse?,
        function: (Result<OtpTriggeredResponse>) -> Unit
    ) {
        // qrCodeBody may be null and is passed through unchanged; the Result type of function lets
        // the closure report either the OTP response or a failure.
        this.viewModelScope.launch(
            block = LtrJourneyViewModelInitiateVehicleHandoverClosure(
                qrCodeBody,
                function,
                this
            )
        )
    }

    /**
     * Keys are the Double sums computed in fetchDirectionForWalking. The whole map is what
     * directionsLiveData posts on a cache hit.
     */
    val directionsCache = HashMap<Any, Any?>()

    // The start and destination each walking directions entry was fetched for.
    private val walkingRouteEnds = HashMap<Any, Pair<LatLng, LatLng>>()

    val walkingRouteCache = HashMap<Any, Any?>()

    val swapVerifyLiveData = MutableLiveData<Boolean?>()

    fun getYMaxAndZonesList(
        location: LtrBikesAndZoneRequestModel,
        autoSwap: Boolean,
        isYmax: Boolean
    ) {
        // autoSwap and isYmax go only to the closure, and the location model is sent as the caller
        // built it.
        this.viewModelScope.launch(
            block = LtrJourneyViewModelGetYMaxAndZonesListClosure(
                location,
                this,
                autoSwap,
                isYmax
            )
        )
    }

    fun getWynnBaaSAddOnPlans(id: Int, type: String?) {
        // The arguments are positional: latitude, longitude, the plan id, then type, which may be
        // null.
        val requestModel = WynnAddOnPlanRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            id,
            type
        )
        callApi(LtrJourneyViewModelGetWynnBaaSAddOnPlansClosure(requestModel, this))
    }

    fun confirmLeaseEnd(
        assessmentId: Long?,
        myLocation: LatLng,
        billTypeId: Int?,
    ) {

        // orderId falls back to 0 when leaseStatus or its reservation details are null, for
        // example before updateLeaseStatus has run. The coordinates are LocationHelper's, and
        // myLocation only reaches the closure.
        val requestModel = EndLeaseRequest().apply {
            this.latitude = LocationHelper.getInstance().latLng.latitude
            this.longitude = LocationHelper.getInstance().latLng.longitude
            this.billingTypeId = billTypeId
            this.orderId = leaseStatus?.reservationDetailsModel?.orderId ?: 0
            this.assessmentRequestId = assessmentId
        }
        callApi(LtrJourneyViewModelConfirmLeaseEndClosure(requestModel, this, myLocation))

    }

    fun provideBatterySwapFeedback(
        rating: Long,
        id: String?,
        userFeedback: String?,
        otherIssuesToImprove: List<Int>?
    ) {

        val requestBody = LtrFeedbackRequest().apply {
            this.rating = rating
            // id?.toLong() keeps null as null, but a non-numeric id such as "A12" throws
            // NumberFormatException here. sourceId is always 3.
            this.reservationId = id?.toLong()
            this.sourceId = 3
            this.userFeedback = userFeedback
            this.otherIssuesToImprove = otherIssuesToImprove
        }

        viewModelScope.launch(block = LtrJourneyViewModelProvideBatterySwapFeedbackClosure(requestBody, this))
    }

    /**
     * The rider's position during the rental; the answer (low battery / end-ride checks) arrives
     * on commandLiveData.
     */
    fun sendLocationToServer(latLng: LatLng?) {
        // A null position sends nothing and leaves commandLiveData untouched.
        latLng ?: return
        val request = UserLocationRequest()
        // journeyId is copied from the application object as is and may be null.
        request.journey_id = YuluConsumerApplication.getInstance().journeyId
        request.source = "mobile"
        request.os = "Android"
        request.latitude = latLng.latitude
        request.longitude = latLng.longitude
        checkForLowBatteryCall(request)
    }

    /** Whether the BLE details of a pending swap are being shown (false while the sheet is held). */
    val bleDetailsLiveData = MutableLiveData<Boolean>()

    /** The empty-zone sheet was closed by the rider (FragmentActionClickListener case 1). */
    val emptyZoneClosed = MutableLiveData<Boolean>()

    // Observed by the journey map (MapReadyCallback); nothing in the tree posts them yet.
    /** The bottom sheet's peek height for the map. */
    val peekHeightLiveData = MutableLiveData<Int?>()

    /** A previous ride of the reservation was found (the reservation alert sheet). */
    val previousRideLiveData = MutableLiveData<Int?>()

    /** The map reports its markers (the first one gets selected). */
    val markersShownLiveData = MutableLiveData<Boolean?>()

    /** The map state the journey map's helper keeps (set by MapReadyCallback). */
    @JvmField
    var mapState: Any? = null

    /** The lease swap check of the journey map; a missing action is the pay-and-swap one. */
    fun checkLeaseSwap(
        lng: LatLng,
        actionId: String?,
        fromMap: Boolean,
        fromAttachedSwap: Boolean,
        isSwapWithBoth: Boolean,
        trigger: Int,
        selectedBillingId: Int?
    ) {
        // Forwards every argument to the companion form. Only actionId is defaulted here, because
        // the companion's own default applies only when the argument is left out, not when null is
        // passed.
        LtrJourneyViewModel.checkLeaseSwap(
            this, lng, actionId ?: "pay_and_swap", fromMap, fromAttachedSwap, isSwapWithBoth, trigger, selectedBillingId
        )
    }

    fun checkForLowBatteryCall(userLocationRequest: UserLocationRequest) {
        callApi(LtrJourneyViewModelCheckForLowBatteryCallClosure(userLocationRequest, this))
    }

    var swapStatus = SwapStatus.NOT_REQUESTED

    /**
     * Starts at NOTHING, and the two lease-status methods above change it.
     */
    var userStatus = UserStatus.NOTHING

    var journeyStatus = JourneyStatus.NO_JOURNEY

    val swapStatusLiveData = MutableLiveData<SwapStatus?>()

    val userStatusLiveData = MutableLiveData<UserStatus?>()

    var batterySwapStatus = BatterySwapAtYMaxStatus.NOT_REQUESTED

    // Define a LiveData variable to hold the batterySwapStatus
    val batterySwapStatusLiveData = MutableLiveData<BatterySwapAtYMaxStatus?>()

    fun checkBatterySwapStatus() {
        // Once the status is SWAP_COMPLETED, no further request is made, so the var has to be
        // reset before a new swap can be checked.
        if (batterySwapStatus == BatterySwapAtYMaxStatus.SWAP_COMPLETED) {
            return
        }
        val requestModel = BatterySwapAtYMaxRequest().apply {
            this.latitude = LocationHelper.getInstance().latLng.latitude
            this.longitude = LocationHelper.getInstance().latLng.longitude
            this.bikeName = this@LtrJourneyViewModel.bikeName
        }
        if (bikeName == null) {
            bikeName = leaseStatus?.reservationDetailsModel?.bikeName
        }
        viewModelScope.launch(
            block = LtrJourneyViewModelCheckBatterySwapStatusClosure(
                requestModel,
                this
            )
        )
    }

    val batterySwapStatusView = batterySwapStatusLiveData

    val navSelectionLiveData = MutableLiveData<String>()

    val navSelectionView = navSelectionLiveData



    enum class JourneyStatus {
        ON_JOURNEY,
        PAUSED,
        NO_JOURNEY,
        RESERVED_NO_JOURNEY
    }

    /**
     * Filled from lease status strings and reservation status ids by setUserStatusFromLease and
     * updateUserStatus.
     */
    enum class UserStatus {
        RESERVED,
        BIKE_ATTACHED,
        PENDING,
        COMPLETED_PACK,
        NOTHING
    }

    val lockLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    val bikeListLiveData = MutableLiveData<Any?>()

    val directionLiveData = MutableLiveData<Any?>()

    val handoverLiveData = MutableLiveData<Any?>()

    /**
     * Sends the vehicle's raw status (and the read vehicle info) for the fault check. The request
     * has no field for the blocked/not-charging and lock flags, so they are not sent.
     */
    fun sendGetStatusPacketAndCheckBikeFault(
        vehicle_no: String?,
        raw_string: String?,
        get_status_api_call: Int?,
        get_status_response_Data: VehicleInfoCommandResponse?,
        blocked_not_charging: Int,
        isLock: Int,
        onResult: (Result<BikeHealthResponse?>) -> Unit
    ) {
        // The constructor is positional: raw string, vehicle number, the status call flag, then
        // the read vehicle info.
        val request = GetStatusPacketRequest(raw_string, vehicle_no, get_status_api_call, get_status_response_Data)
        // apiCall is configured by this block: single is the request, and each outcome is turned
        // into a Result for onResult. A response whose data is null arrives as a success that
        // holds null.
        apiCall<ObjectBaseResponseMeta<BikeHealthResponse>> {
            single = RestClient.getInstance().api.sendGetStatusPacketAndCheckBikeFaults(request)
            onSuccess = { response -> onResult(Result.success(response.data)) }
            onFail = { error -> onResult(Result.failure(error)) }
        }
    }

    fun updateStatusPacket(
        status: String?,
        bikeId: String,
        batteryPercentageFrom: Int?,
        responseData: VehicleInfoCommandResponse,
        sourceId: Int,
        augmentedPress: Int,
        function: (p0: Any?) -> Unit
    ) {
        // The model has no field for batteryPercentageFrom (see the notes); the raw status goes
        // in bike_info.
        val requestModel = GetStatusPacketRequest(
            bikeInfo = status,
            bikeName = bikeId,
            vehicleInfo = responseData
        )
        // sourceId and augmentedPress go only to the closure, while the request is built from
        // status, bikeId and responseData. The call runs on Dispatchers.IO.
        viewModelScope.launch(
            Dispatchers.IO,
            block = LtrJourneyViewModelSendGetStatusPacketAndCheckBikeFaultClosure(
                requestModel,
                sourceId,
                augmentedPress,
                function,
                this
            )
        )
    }

}
