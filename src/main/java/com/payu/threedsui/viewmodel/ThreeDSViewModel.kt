/*
 * Runs the UI side of a 3DS2 payment. startFlow checks amount, key and transaction id, then asks
 * the merchant's paymentCallback for a hash under a 10-second timeout. onSuccess, as the
 * PayU3DS2Callback, routes each response by the apiCommand that the latest startFlow stored. Each
 * outcome either goes to a LiveData field for the screen to observe or ends the flow by calling
 * SdkUiInitializer.paymentCallback and then apiLayer.cleanUp(). handleError and onSuccess use
 * setValue, so they must run on the main thread.
 */
package com.payu.threedsui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.HashStringHelper
import com.payu.paymentparamhelper.PaymentParams
import com.payu.threeDS2.network.LayerHolder
import com.payu.threeDS2.network.PaymentApiCallback
import com.payu.threeDS2.network.ThreeDSApiLayer
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threeDS2.utils.HashListenerGuard
import com.payu.threeDS2.utils.TimeoutTask
import com.payu.threedsbase.data.ErrorResponse
import com.payu.threedsbase.data.apiResponse.BinInfoResponse
import com.payu.threedsbase.data.apiResponse.PArsResponse
import com.payu.threedsbase.enums.APICommand
import com.payu.threedsbase.enums.TransactionFlowType
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsui.SdkUiInitializer
import java.util.Timer
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ThreeDSViewModel(application: Application) :
    AndroidViewModel(application), PayU3DS2Callback {

    /**
     * Set true by startFlow and false when a flow ends in fallback or in a payment callback; the
     * BinInfo success and Challenge paths leave it true.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val responseLiveData = MutableLiveData<Any>()
    val fallbackLiveData = MutableLiveData<Boolean>()
    val challengeLiveData = MutableLiveData<Any>()
    val completionLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()
    val binInfoLiveData = MutableLiveData<Any>()
    val dataLiveData = MutableLiveData<Any>()
    /**
     * Only startFlow sets this, so a response is always read as belonging to the most recently
     * started command.
     */
    internal var apiCommand: APICommand? = null

    fun generateHash(map: HashMap<String, String>, listener: HashListenerGuard) {
        // The !! throws if no paymentCallback has been registered with SdkUiInitializer.
        SdkUiInitializer.paymentCallback!!.generateHash(
            map,
            listener
        )
    }

    /**
     * With fallback enabled during BinInfo, any error only raises fallbackLiveData and leaves the
     * loader and the merchant callback alone. Otherwise the flow ends: for example, code 103
     * during AuthorizePayment hides the loader, calls onError(103, message) and cleans up.
     */
    fun handleError(errorCode: Int, errorMsg: String?) {
        // The cast throws if apiLayer is null or is not a ThreeDSApiLayer.
        if ((SdkUiInitializer.apiLayer as ThreeDSApiLayer).sdkConfig.enableFallback && apiCommand == APICommand.BinInfo) {
            fallbackLiveData.value = true
        } else {
            loadingLiveData.value = false

            // Code 5 is reported as a cancellation, not as an error.
            if (errorCode == 5) {
                SdkUiInitializer.paymentCallback?.onPaymentCancel(true)
            } else {
                SdkUiInitializer.paymentCallback?.onError(errorCode, errorMsg)
            }
            SdkUiInitializer.apiLayer?.cleanUp()
        }
    }

    fun startFlow(apiCommand: APICommand) {
        // Set before validation so that handleError below already sees the new command, for
        // example choosing fallback for BinInfo.
        this.apiCommand = apiCommand
        loadingLiveData.value = true
        val apiLayer = SdkUiInitializer.apiLayer as ThreeDSApiLayer
        val layerHolder = LayerHolder(apiLayer)
        val paymentParams: PaymentParams = apiLayer.paymentParams
        val errorResponse = ErrorResponse()
        try {
            val amount = paymentParams.getAmount()
            // A null or empty amount passes; only a non-numeric value such as "5.0x" records error
            // 103.
            if (!(amount == null || amount.length == 0)) {
                paymentParams.getAmount().toDouble()
            }
        } catch (ex: NumberFormatException) {
            AnalyticsLogger.logEvent(
                apiLayer.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Amount should be a Double value example 5.00"
            )
            errorResponse.errorCode = 103
            errorResponse.errorMessage = "Amount should be a Double value example 5.00"
        } catch (ex: NullPointerException) {
            AnalyticsLogger.logEvent(
                apiLayer.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Amount should be a Double value example 5.00"
            )
            errorResponse.errorCode = 103
            errorResponse.errorMessage = "Amount should be a Double value example 5.00"
        }
        // Checks run as else-if and overwrite the amount error, so only one error survives: an
        // amount of "abc" together with an empty key ends as 102.
        if (paymentParams.getKey() == null || paymentParams.getKey().length == 0) {
            AnalyticsLogger.logEvent(
                apiLayer.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Merchant key cannot be null or empty"
            )
            errorResponse.errorCode = 102
            errorResponse.errorMessage = "Merchant key cannot be null or empty"
        } else if (paymentParams.getTxnId() == null || paymentParams.getTxnId().length == 0) {
            AnalyticsLogger.logEvent(
                apiLayer.activity,
                "Authorize Payment API",
                "Authorize Payment Validation Transaction id cannot be null or empty"
            )
            errorResponse.errorCode = 104
            errorResponse.errorMessage = "Transaction id cannot be null or empty"
        }
        val errorCode = errorResponse.errorCode
        // Any validation error stops here, before a hash is requested.
        if (errorCode != null) {
            handleError(errorCode, errorResponse.errorMessage)
            return
        }
        val paymentApiCallback = PaymentApiCallback(this, layerHolder, paymentParams)
        // The hash map is always built for AuthorizePaymentHash, whatever command was passed.
        val hashMap: HashMap<String, String> = HashStringHelper().createHashMap(HashCommand.AuthorizePaymentHash, paymentParams)
        // The timer task and the listener guard share these two flags.
        val hashReceived = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        // Fires after 10 seconds if the hash has not been delivered yet
        Timer().schedule(TimeoutTask(hashReceived, timedOut, this), 10000L)
        generateHash(hashMap, HashListenerGuard(hashReceived, paymentApiCallback, timedOut))
    }

    override fun onSuccess(responseObject: Any) {
        // A null apiCommand, or one not listed here, ignores the response.
        when (apiCommand) {
            APICommand.AuthenticatePayment -> {
                loadingLiveData.value = false
                // getString throws JSONException if "status" or "errorMessage" is missing; any
                // status other than "FAILURE" counts as success.
                val obj = JSONObject(responseObject.toString())
                if (obj.getString("status") == "FAILURE") {
                    SdkUiInitializer.paymentCallback?.onPaymentFailure(obj.getString("errorMessage"))
                } else {
                    SdkUiInitializer.paymentCallback?.onPaymentSuccess(responseObject)
                }
                SdkUiInitializer.apiLayer!!.cleanUp()
                return
            }

            APICommand.AuthorizePayment -> {
                loadingLiveData.value = false
                // Only a metaData.statusCode of exactly "E000" is a success; for example, "E001"
                // sends the whole response to onPaymentFailure.
                if (!JSONObject(responseObject.toString()).getJSONObject("metaData")
                        .getString("statusCode").equals("E000")
                ) {
                    SdkUiInitializer.paymentCallback?.onPaymentFailure(responseObject)
                } else {
                    SdkUiInitializer.paymentCallback?.onPaymentSuccess(responseObject)
                }
                SdkUiInitializer.apiLayer!!.cleanUp()
            }

            APICommand.BinInfo -> {
                val binInfoResponse: BinInfoResponse = responseObject as BinInfoResponse
                val threeDSVersion = binInfoResponse.threeDSVersion
                // startsWith is case-sensitive here. "1.0.2" is unsupported and goes to fallback
                // or error 106, while "2.1.0" is stored in paymentParams and published to
                // binInfoLiveData.
                if (threeDSVersion == null || threeDSVersion.length == 0 || !binInfoResponse.threeDSVersion.startsWith(
                        "2.",
                        false
                    )
                ) {
                    if ((SdkUiInitializer.apiLayer as ThreeDSApiLayer).sdkConfig.enableFallback) {
                        loadingLiveData.value = false
                        fallbackLiveData.value = true
                    } else {
                        loadingLiveData.value = false
                        SdkUiInitializer.paymentCallback!!.onError(106, "Card is not supported on 3DS2.0 flow")
                        SdkUiInitializer.apiLayer!!.cleanUp()
                    }
                } else {
                    SdkUiInitializer.apiLayer?.paymentParams?.setThreeDSVersion(binInfoResponse.threeDSVersion)
                    // The loader stays on, since the flow continues from the screen.
                    binInfoLiveData.value = responseObject
                }
                return
            }

            APICommand.InitiatePayment -> {
                val pArsResponse: PArsResponse = responseObject as PArsResponse
                // Frictionless is checked first, so a flowType containing both values takes this
                // path. startFlow then replaces apiCommand, so the next response is read as
                // AuthorizePayment.
                if (pArsResponse.flowType.contains(TransactionFlowType.Frictionless.value, false)) {
                    startFlow(APICommand.AuthorizePayment)
                } else if (pArsResponse.flowType.contains(TransactionFlowType.Challenge.value, false)) {
                    // The loader stays on while the screen handles the challenge.
                    challengeLiveData.value = responseObject
                } else {
                    loadingLiveData.value = false
                    SdkUiInitializer.paymentCallback!!.onError(1, "Transaction failed")
                    SdkUiInitializer.apiLayer!!.cleanUp()
                }
                return
            }

            APICommand.ChallengeFlow -> {
                // Set before the check, so the loader hides on both outcomes.
                loadingLiveData.value = false
                // The cast throws ClassCastException if the response is not a String; only "Y"
                // completes the flow.
                if ((responseObject as String) != "Y") {
                    loadingLiveData.value = false
                    SdkUiInitializer.paymentCallback!!.onError(1, "Transaction failed")
                    SdkUiInitializer.apiLayer!!.cleanUp()
                    return
                }
                completionLiveData.value = true
                return
            }

            else -> return
        }
    }

}
