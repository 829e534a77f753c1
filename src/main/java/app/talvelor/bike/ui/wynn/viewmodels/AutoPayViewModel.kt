/*
 * Runs auto-pay and payment-due network calls in viewModelScope and hands each outcome to a
 * caller-supplied callback as a Result. Most calls go through the injected repository, which
 * already returns a Result. The mandate revoke call instead goes through executeRequest with
 * RestClient.api directly. Callbacks fire only after the coroutine finishes, so if the ViewModel
 * is cleared first, the scope is cancelled and the callback may never run.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.autoPay.AutoPayStatusRequest
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse
import app.talvelor.bike.models.autoPay.CreateAutoPayRequest
import app.talvelor.bike.models.autoPay.CreateAutoPayRequestData
import app.talvelor.bike.models.autoPay.ToggleAutoPayRequest
import app.talvelor.bike.models.wynn.requests.BatterySwapAtYMaxRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.wynn.repo.AutoPayRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class AutoPayViewModel @Inject constructor(
    private val repository: AutoPayRepository
) : ViewModel() {

    fun checkAlertForWynn(vehicleId: String, ref: String, onResult: (Result<LtrNudgeAlertResponse>) -> Unit) {
        // The screen path is fixed here, so only vehicleId and ref vary between calls.
        val batterySwapAtYMaxRequest = BatterySwapAtYMaxRequest(screenPath = "autopay_screen", ref = ref, vehicleId = vehicleId)
     viewModelScope.launch {
         val res = repository.checkForPaymentDue(batterySwapAtYMaxRequest)
         // The repository's Result, failure included, reaches the caller unchanged.
         onResult.invoke(res)
     }
    }

    // A successful call without data is reported as a failure.
    fun createAutoPayRequest(createAutoPayRequest: CreateAutoPayRequest, onResult: (Result<CreateAutoPayRequestData>) -> Unit) {
        viewModelScope.launch {
            val res = repository.createAutoPayRequestCall(createAutoPayRequest)
            if (res.isSuccess) {
                res.getOrNull()?.let { onResult.invoke(Result.success(it)) } ?: onResult.invoke(Result.failure(
                    Exception("Something went wrong")))
            }
            // exceptionOrNull is null on success, so exactly one of the two branches calls
            // onResult for each request.
            res.exceptionOrNull()?.let{ onResult.invoke(Result.failure(it))}
        }
    }

    fun getAutoPayStatus(autoPayStatusRequest: AutoPayStatusRequest, onResult: (Result<AutoPayStatusResponse>) -> Unit) {
        viewModelScope.launch {
            val res = repository.getAutoPayStatusCall(autoPayStatusRequest)
            // Same handling as createAutoPayRequest: a success carrying null becomes a generic
            // failure, and a failure passes its own exception through.
            if (res.isSuccess) {
                res.getOrNull()?.let { onResult.invoke(Result.success(it)) } ?: onResult.invoke(Result.failure(
                    Exception("Something went wrong")))
            }
            res.exceptionOrNull()?.let{ onResult.invoke(Result.failure(it))}
        }
    }

    fun requestForMandateRevoke(revokeAutoPayStatusRequest: AutoPayStatusRequest,onResult: (Result<BaseResponse>) -> Unit){
        viewModelScope.launch {
            // onSuccess and onFail wrap the outcome in Result, giving callers the same callback
            // shape as the repository-based methods.
            executeRequest<BaseResponse> {
                single= RestClient.api.revokeMandate(revokeAutoPayStatusRequest)
                onSuccess={it->
                    onResult.invoke(Result.success(it))
                }
                onFail={
                    onResult.invoke(Result.failure(it))
                }
            }
        }
    }

    fun toggleAutoPay(toggleAutoPayRequest: ToggleAutoPayRequest, onResult: (Result<BaseResponse>) -> Unit) {
        viewModelScope.launch {
            val res = repository.toggleAutoPay(toggleAutoPayRequest)
            if (res.isSuccess) {
                // A toggle that succeeds without a response body is reported as a generic failure.
                res.getOrNull()?.let { onResult.invoke(Result.success(it)) } ?: onResult.invoke(Result.failure(Exception("Something went wrong")))
            }
            res.exceptionOrNull()?.let{ onResult.invoke(Result.failure(it))}
        }
    }
}
