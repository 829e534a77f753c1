package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.notification.NotificationTokenResponse
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants.SwapProcessType
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.lease.models.LtrFeedbackDetailsRequest
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.diyModels.SwapVerifyQrCodeRequest
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.models.yMaxToken.TokenAvailableRequest
import app.talvelor.bike.models.yMaxToken.TokenCreateRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusRequest
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.models.yMaxToken.TokenUpdateRequest
import app.talvelor.bike.repository.NotificationRepository
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class SwapStationViewModel @Inject constructor() : BaseViewModel() {

    @JvmField
    @Inject
    var notificationRepository: NotificationRepository? = null


    val availabilityLiveData = MutableLiveData<Any?>()
    val tokenStatusLiveData = MutableLiveData<Any?>()
    val tokenCreatedLiveData = MutableLiveData<TokenStatusResponse>()
    val swapStatusLiveData = MutableLiveData<Any?>()

    // errorLiveData (BaseViewModel, Any?) carries kotlin.Pair<Int, String> here.
    val feedbackDetailsLiveData = MutableLiveData<Any?>()

    val yMaxStatusLiveData = MutableLiveData<Any?>()

    // Names the request handlers post under: the same LiveData as availabilityLiveData and yMaxStatusLiveData.
    val tokenAvailableLiveData: MutableLiveData<Any?> get() = availabilityLiveData
    val tokenStatusForYMaxLiveData: MutableLiveData<Any?> get() = yMaxStatusLiveData

    // (server message, status code) after a token update.
    val updateTokenLiveData = MutableLiveData<kotlin.Pair<Any?, Any?>>()

    // Whether the scanned QR code was verified.
    val verifyQrLiveData = MutableLiveData<Boolean>()

    // The error code and message of a failed QR verification.
    val verifyQrErrorLiveData = MutableLiveData<kotlin.Pair<Int, String>>()

    // The nearest swap station for the notification's reservation; null until read.
    val tokenResponseFlow = MutableStateFlow<app.talvelor.bike.models.notification.NotificationTokenResponse?>(null)
    /**
     * This is null until a process type is assigned. Collectors must handle the null state.
     */
    private val _processType = MutableStateFlow<SwapProcessType?>(null)
    val processType: StateFlow<SwapProcessType?> = _processType

    // Posts the server's error code and message, or 400 when the error body has no parsable model
    fun handleError(e: Throwable) {
        // Only HTTP failures are reported. Other throwables, and HTTP errors whose response has no
        // error body, post nothing to errorLiveData.
        if (e is HttpException) {
            try {
                e.response()?.errorBody()?.let { body ->
                    val errorModel = Gson().fromJson(body.string(), ErrorModel::class.java) as ErrorModel?
                    if (errorModel != null) {
                        errorLiveData.postValue(errorModel.errorCode to errorModel.message)
                    } else {
                        errorLiveData.postValue(400 to "")
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun updateToken(tokenId: Long, bikeNumber: String, tokenCode: String) {
        // The coordinates are read from LocationHelper when this is called, not when the request
        // is sent.
        val request = TokenUpdateRequest(
            tokenId, bikeNumber,
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            tokenCode,
            1
        )
        executeRequest(
            SwapStationViewModelUpdateTokenClosure(
                request,
                this,
                bikeNumber
            )
        )
    }

    /**
     * This delegates without a requestId, so the availability request carries null for it.
     */
    fun requestTokenAvailability(ymaxId: Int, bikeNumber: String, location: Location? = null) {
        getTokenAvailability(ymaxId, bikeNumber, location, null)
    }

    /**
     * Asks whether a token can be booked at the station, after the bike's status was read over BLE.
     * The request id is the value read from the bike; batteryCount is not part of the request.
     */
    fun fetchSwapStatus(stationId: Int, bikeName: String?, batteryCount: Int, lastRequestId: String?) {
        getTokenAvailability(stationId, bikeName.orEmpty(), null, lastRequestId)
    }

    /**
     * Books a token at the station for the bike (the swap-station screen's button). The request id
     * is the value read from the bike over BLE; batteryCount is not part of the request.
     */
    fun createTokenRequest(stationId: Int, bikeName: String?, batteryCount: Int, mcuRemainingMileageKm: String?) {
        createToken(stationId, bikeName.orEmpty(), 0, false, mcuRemainingMileageKm)
    }

    /** Books a token for the rider's bike at the station last asked about. */
    fun requestToken(deviceName: String?, isSharedReservation: Boolean) {
        createToken(lastStationId, deviceName.orEmpty(), 0, false, null)
    }

    // The station of the last availability request, for requestToken.
    var lastStationId: Int = 0

    // The battery swap offer of a push notification, shown by the floating notification screen.
    val notificationData = MutableStateFlow<NotificationTokenResponse?>(null)

    // The rider's reservation, for the swap token.
    var reservationId: Int = 0

    /** Books a swap token at the station for the bike, as the notification's button asks. */
    fun startBatterySwap(stationId: Int, selectedAssetId: String?, toastType: Int, fromNotification: Boolean) {
        createToken(stationId, selectedAssetId ?: "", toastType, fromNotification)
    }

    fun createToken(
        ymaxId: Int,
        bikeNumber: String,
        source: Int,
        isFromNotification: Boolean = false,
        requestId: String? = null
    ) {
        // The location is taken at call time, the same as in updateToken.
        val request = TokenCreateRequest(
            ymaxId,
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            bikeNumber,
            1, 1,
            source, true, requestId
        )
        executeRequest<app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta<TokenStatusResponse>> {
            val wrapper = this
            wrapper.single = RestClient.getInstance().api.createToken(request)
            wrapper.onSuccess = { tokenObj ->
                if (tokenObj.status == 200) {
                    // The creation message is shown only when booking came from a notification.
                    // Other callers react through tokenCreatedLiveData.
                    if (isFromNotification) {
                        Toast.makeText(
                            YuluConsumerApplication.getInstance().applicationContext,
                            "${tokenObj.data?.token_creation_message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    tokenObj.data?.let { tokenCreatedLiveData.postValue(it) }
                    // The notification token is cleared only after a successful booking, so a
                    // failed or non-200 attempt keeps it.
                    YuluConsumerApplication.getInstance().notificationToken = null
                } else {
                    Toast.makeText(
                        YuluConsumerApplication.getInstance().applicationContext,
                        "Token not booked",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            wrapper.onFail = { e ->
                var errorPosted = false
                if (isFromNotification) {
                    if (e is HttpException) {
                        try {
                            e.response()?.errorBody()?.let { body ->
                                errorPosted = true
                                val errorModel = Gson().fromJson(body.string(), ErrorModel::class.java) as ErrorModel?
                                if (errorModel != null) {
                                    Toast.makeText(
                                        YuluConsumerApplication.getInstance().applicationContext,
                                        errorModel.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    errorLiveData.postValue(errorModel.errorCode to errorModel.message)
                                } else {
                                    // The body is read only here, so handleError is not called
                                    // for it afterwards.
                                    errorLiveData.postValue(400 to "")
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // This generic toast always follows, even after the server message was shown
                    // above.
                    Toast.makeText(
                        YuluConsumerApplication.getInstance().applicationContext,
                        "Token Not Booked",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                loadingLiveData.postValue(false)
                if (!errorPosted) handleError(e)
            }
        }
    }

    /**
     * This is a cold flow. Every collector triggers its own status request.
     */
    fun getTokenStatus(tokenNumber: String): Flow<TokenStatusResponse?> =
        callbackFlow(SwapStationViewModelGetTokenStatusClosure(tokenNumber, this))

    fun getTokenStatusForYMax(tokenIds: String, calledFromNotification: Boolean) {
        val request = TokenStatusRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            tokenIds
        )

        executeRequest(
            SwapStationViewModelGetTokenStatusForYMaxClosure(
                request,
                calledFromNotification,
                this
            )
        )

    }

    /** The token availability of the ymax station for the rider's bike. */
    fun fetchSwapStationDetails(ymaxId: Int, bikeName: String?) {
        requestTokenAvailability(ymaxId, bikeName ?: "")
    }

    /** Reloads the station's token availability; source tells where the reload came from. */
    fun loadSwapStationDetails(ymaxId: Int, bikeName: String?, source: Int) {
        getTokenAvailability(ymaxId, bikeName ?: "", null, null)
    }

    /** A token action ("checkin", "reopen", "closed"...) on the rider's token. */
    fun performTokenAction(tokenId: Long, action: String, bikeName: String?) {
        updateToken(tokenId, bikeName ?: "", action)
    }

    fun updateTokenStatus(tokenId: Long, action: String, bikeName: String?) {
        updateToken(tokenId, bikeName ?: "", action)
    }

    fun fetchTokenStatus(bikeName: String?, calledFromNotification: Boolean) {
        getTokenStatusForYMax(bikeName ?: "", calledFromNotification)
    }

    fun submitLtrFeedback(request: LtrFeedbackRequest) {
        submitReservationFeedback(request)
    }

    fun submitReservationFeedback(request: LtrFeedbackRequest) {
        executeRequest(SwapStationViewModelSubmitReservationFeedbackClosure(request, this))
    }

    fun getTokenAvailability(
        ymaxId: Int,
        bikeNumber: String,
        currentLocation: Location? = null,
        requestId: String? = null
    ) {
        lastStationId = ymaxId
        val request = TokenAvailableRequest(
            ymaxId,
            currentLocation?.latitude ?: LocationHelper.getInstance().latLng.latitude,
            currentLocation?.longitude ?: LocationHelper.getInstance().latLng.longitude,
            bikeNumber,
            true,
            requestId
        )

        executeRequest(SwapStationViewModelGetTokenAvailabilityClosure(request, this))
    }

    fun getNearestMaxStation(ymaxId: Int) {
        // This launches on a standalone CoroutineScope, not a scope tied to this ViewModel, so the
        // work is not cancelled when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch(
            block = SwapStationViewModelGetNearestMaxStationClosure(ymaxId, this)
        )
    }

    /**
     * This is cold as well. Each collection sends the verification request again.
     */
    fun verifyQRCode(request: SwapVerifyQrCodeRequest): Flow<Any?> =
        callbackFlow(SwapStationViewModelVerifyQRCodeClosure(request, this))

    fun getCurrentProcessType(
        latitude: Double,
        longitude: Double,
        bikenumber: String
    ): Flow<SwapProcessType> = callbackFlow {
        val request = BatterySwapAtYMaxRequest()
        request.latitude = latitude
        request.longitude = longitude
        request.bikeName = bikenumber
        executeRequest<app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMetaV2<BatterySwapStatusResponse>> {
            val wrapper = this
            wrapper.single = RestClient.getInstance().api.yMaxBatterySwapDetails(request)
            wrapper.onSuccess = { response ->
                if (response.status == 200) {
                    if (response.data != null) {
                        // A null processStateID falls back to id 0, so SwapProcessType.fromId(0)
                        // decides the result.
                        var state = 0
                        if (response.data?.processStateID != null) {
                            state = response.data?.processStateID ?: 0
                        }
                        val processType = SwapProcessType.fromId(state)
                        trySend(processType)
                        close()
                    } else {
                        val processType = SwapProcessType.SWAP_START
                        trySend(processType)
                        close()
                    }
                } else {
                    close()
                }
            }
            // Failures close the flow without emitting, so collectors see completion with no
            // value.
            wrapper.onFail =
                { e ->
                    handleError(e)
                    close()
                }
        }
        // This keeps the flow open until a callback calls close() or the collector cancels. A
        // non-200 success closes the flow without emitting.
        awaitClose {  }
    }

    fun getTokenDFeedbackDetails(billingType: Int, data: Int?) {

        // A null data argument is sent as billingTypeId 0.
        val billingTypeID = data ?: 0

        val request = LtrFeedbackDetailsRequest(5, billingType)

        request.billingTypeId = billingTypeID

        RestClient.getInstance().api
            .getLeaseFeedbackDetails(
                request
            ).enqueue(SwapStationViewModelGetTokenDFeedbackDetailsClosure(this))
    }
}
