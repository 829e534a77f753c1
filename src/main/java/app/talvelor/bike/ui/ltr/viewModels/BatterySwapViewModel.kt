/*
 * Runs a bike battery swap: it holds the current swap step in a state flow, saves each new step to
 * shared preferences, and passes server results to the swap screen through LiveData. Network work
 * runs in viewModelScope. Some calls are made inline with executeApi; others are handed to closure
 * classes that receive this view model and write to its internal fields. Failures from these calls
 * go through handleError, which can post an error code and message to errorMessageData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeApi
import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.diyModels.CheckDiyRequestStatusRequest
import app.talvelor.bike.models.diyModels.CheckDiyRequestStatusResponse
import app.talvelor.bike.models.diyModels.CloseTokenRequest
import app.talvelor.bike.models.diyModels.EventData
import app.talvelor.bike.models.diyModels.SwapRequest
import app.talvelor.bike.models.diyModels.SwapRequestResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage

import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import retrofit2.HttpException


/** The lease status and the swap token's status, read together for the swap screen. */
typealias SwapDetails = Pair<LeaseStatusResponse?, app.talvelor.bike.models.yMaxToken.TokenStatusResponse?>

/**
 * Its only injected dependency is LocalStorage, whose registration preferences hold the saved swap
 * step; each server call gets its client from RestClient.getInstance().
 */
class BatterySwapViewModel @Inject constructor(
    private val localStorage: LocalStorage
) : ViewModel() {

    // Current swap process type
    internal val _processType = MutableStateFlow(AppConstants.SwapProcessType.SWAP_START)

    /** The process steps as the swap screen collects them (the current value first). */
    val processFlow: kotlinx.coroutines.flow.StateFlow<AppConstants.SwapProcessType>
        get() = _processType

    /** The last swap status read from the server (the same object as [batterySwapStatus]). */
    val statusResponse: app.talvelor.bike.lease.models.BatterySwapStatusResponse?
        get() = batterySwapStatus

    // Error messages
    internal val _errorMessage = MutableLiveData<Pair<Int, String>>()
    val errorMessageData: LiveData<Pair<Int, String>>
        get() = _errorMessage

    // Swap result states
    private val _swapResult = MutableLiveData<SwapRequestResponse?>()
    val swapResultData: LiveData<SwapRequestResponse?>
        get() = _swapResult

    // Close token result states
    private val _closeTokenResult = MutableLiveData<Boolean>()
    val closeTokenResultData: LiveData<Boolean>
        get() = _closeTokenResult

    // Swap status and details
    var batterySwapStatus: BatterySwapStatusResponse? = null
    var lastBatteryId: String = "0"

    // LiveData for UI updates
    // The lease status and the token status read together (fetchCombinedStatus posts them to swapDetails).
    private val _swapDetails get() = swapDetails
    val swapDetailsData: LiveData<SwapDetails>
        get() = _swapDetails

    private val _diyRequestStatus = MutableLiveData<CheckDiyRequestStatusResponse?>()
    val diyRequestStatusData: LiveData<CheckDiyRequestStatusResponse?>
        get() = _diyRequestStatus

    // Request history
    val requestHistory = mutableListOf<Any?>()

    /** The swap status the server sent for the ongoing swap (posted from background threads). */
    val swapResult = MutableLiveData<BatterySwapStatusResponse>()

    /** The lease status and the token status read together (fetchCombinedStatus). */
    val swapDetails = MutableLiveData<SwapDetails>()

    // The work is done by the closure, which receives this view model; launching in viewModelScope
    // cancels it when the view model is cleared.
    fun updateSwapDetailsAndState(
        lat: Double,
        lng: Double,
        vin: String,
        processType: AppConstants.SwapProcessType,
        details: EventData
    ) {
        viewModelScope.launch(
            block = BatterySwapViewModelUpdateSwapDetailsAndStateClosure(details, lat, lng, vin, processType, this)
        )
    }

    internal fun handleError(error: Throwable) {
        // Only HttpException produces a message; any other throwable is dropped without notifying
        // observers.
        if (error is HttpException) {
            try {
                // A response with no error body returns here, so nothing is posted.
                val errorBody = error.response()?.errorBody()?.string() ?: return
                val errorModel = Gson().fromJson(errorBody, ErrorModel::class.java)
                if (errorModel != null) {
                    // A missing message is sent as an empty string, so observers always get a
                    // non-null pair.
                    _errorMessage.postValue(Pair(errorModel.errorCode, errorModel.message ?: ""))
                } else {
                    // If the body parses to null, a fixed code is posted with an empty message.
                    _errorMessage.postValue(Pair(0x190, ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Save process type to local storage and update the state flow
     */
    fun saveProcessType(processType: AppConstants.SwapProcessType) {
        // The flow is set first so collectors see the new step at once; apply then writes the
        // step's id to preferences in the background.
        _processType.value = processType
        val editor = localStorage.regPrefs.edit()
        editor.putInt("SWAP_PROCESS_TYPE", processType.id)
        editor.apply()
    }

    /**
     * Current swap process type
     */
    val processType: AppConstants.SwapProcessType
        get() = _processType.value

    /** Moves the swap to the step and saves it (the same as [saveProcessType]). */
    fun updateSwapProcessType(processType: AppConstants.SwapProcessType) = saveProcessType(processType)

    /**
     * Get process type as Flow for reactive programming
     */
    fun getCurrentProcessType(latitude: Double, longitude: Double, vin: String): Flow<AppConstants.SwapProcessType> {
        // callbackFlow is cold, so the closure runs again each time the returned flow is
        // collected.
        return callbackFlow(BatterySwapViewModelGetCurrentProcessTypeClosure(latitude, longitude, vin, this))
    }

    fun getCurrentProcessTypeV2(latitude: Double, longitude: Double, vin: String): Flow<AppConstants.SwapProcessType> {
        return callbackFlow(BatterySwapViewModelGetCurrentProcessTypeV2Closure(latitude, longitude, vin, this))
    }

    // This only builds a flow; the request starts when a caller collects it.
    suspend fun verifyBattery(
        batteryId: String,
        vid: String,
        tokenId: Long?
    ) = callbackFlow(BatterySwapViewModelVerifyBatteryClosure2(batteryId, vid, tokenId, this))

    fun closeToken(
        latitude: Double,
        longitude: Double,
        requestId: String,
        newBatteryQr: String?,
        newBatteryBmsID: String?,
        tokenId: Long
    ) {
        viewModelScope.launch {
            val request = CloseTokenRequest(
                newBatteryQr,
                newBatteryBmsID,
                latitude,
                longitude,
                requestId,
                tokenId
            )
            Gson().toJson(request)

            executeApi<ObjectBaseResponseMeta<JsonObject>> {
                single = RestClient.getInstance().api.closeTokenRequest(request)
                onSuccess = {
                    _closeTokenResult.postValue(true)
                }
                // False is posted before handleError, so observers learn of the failure even when
                // handleError posts nothing.
                onFail = {
                    _closeTokenResult.postValue(false)
                    handleError(it)
                }
            }
        }
    }

    /**
     * Create a swap request
     */
    fun createSwapRequest(
        swapRequest: SwapRequest, lStatusRes: LeaseStatusResponse
    ) {
        // The closure runs on Dispatchers.IO, which is why results from it must be sent with
        // postValue.
        viewModelScope.launch(
            Dispatchers.IO,
            block = BatterySwapViewModelCreateSwapRequestClosure(swapRequest, lStatusRes, this)
        )
    }

    fun checkDiyRequestStatus(tokenID: Long, bmsID: String?) {
        viewModelScope.launch {
            val request = CheckDiyRequestStatusRequest(bmsID, tokenID)
            executeApi<ObjectBaseResponseMeta<CheckDiyRequestStatusResponse>> {
                single = RestClient.getInstance().api.checkDiyRequestStatus(request)
                onSuccess = {
                    if (it.status == 200) {
                        _diyRequestStatus.postValue(it.data)
                    }
                }
                onFail = {
                    handleError(it)
                }
            }
        }
    }

    fun fetchCombinedStatus(request: LatLngRequest) {
        viewModelScope.launch(
            block = BatterySwapViewModelFetchCombinedStatusClosure(this, request)
        )
    }

    companion object {
        /**
         * It lives in the companion object, so it needs no view model and posts nothing to any
         * LiveData; results come only through the returned flow.
         */
        fun getTokenStatusV2(request: LatLngRequest, vin: String): Flow<app.talvelor.bike.models.yMaxToken.TokenStatusResponse?> {
            return callbackFlow(BatterySwapViewModelGetTokenStatusV2Closure(request, vin))
        }
    }
}
