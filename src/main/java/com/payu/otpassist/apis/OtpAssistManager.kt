/*
 * Drives the hash step and the status polling results of an OTP payment flow. requestHash stamps
 * the current UTC time and asks the merchant callback for a check_secure_txn_status hash.
 * onHashGenerated stores that hash or reports error 1001. handleStatusResponse and handleError
 * then settle the flow: the first final outcome cancels and nulls the shared timer, so later
 * results still update the view model but never call the merchant callback again. All state lives
 * in the companion object, shared by every instance.
 */
package com.payu.otpassist.apis

import android.os.Handler
import android.os.Looper
import com.payu.otpassist.OtpAssistConfig
import com.payu.otpassist.listeners.ApiResponseListener
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.models.ApiResponse
import com.payu.otpassist.viewmodel.OtpViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import org.json.JSONObject

internal class OtpAssistManager : ApiResponseListener, PayUHashGenerationListener {

    override fun onHashGenerated(hashValueMap: HashMap<String, String>) {
        val hashValue = hashValueMap["check_secure_txn_status"]
        if (hashValue.isNullOrEmpty()) {
            handleError(1001, "Hash is null or empty, please verify.")
        } else {
            hash = hashValue
        }
    }

    internal companion object {

        val instance = OtpAssistManager()
        var hash: String? = null
        var maxRetries = 0
        var retryCount: Int = 0
        var transactionId: String? = null
        /**
         * A null timer marks the flow as finished; each final branch checks it before reporting.
         */
        var timer: Timer? = Timer()
        var viewModel: OtpViewModel? = null
        var timestamp: String? = null
        var otpReference: String? = null

        fun reportError(statusCode: Int, message: String?) =
            OtpAssistConfig.callback?.onError(statusCode.toString(), message)
    }

    fun requestHash(hashString: String?) {

        val hashMap = HashMap<String, String>()
        // A null hashString is hashed as an empty prefix.
        val hashHelper = arrayOf(hashString ?: "")

        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = date
        // The timestamp carries the current UTC time, e.g. 12:00 UTC gives 12:00 in the timestamp.
        val correctedDate: Date = calendar.time
        // The formatter uses UTC and an English locale, so the formatted text does not
        // depend on device settings.
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        timestamp = sdf.format(correctedDate)

        // The hash input ends with a pipe, e.g. prefix "abc" gives "abc|<timestamp>|".
        hashMap["hashString"] =
            "${hashHelper[0]}|$timestamp|"
        hashMap["hashName"] = "check_secure_txn_status"

        OtpAssistConfig.callback?.generateHash(hashMap, this)

    }

    override fun handleStatusResponse(response: ApiResponse) {
        // Status 0 ends the flow as an error carrying the response's status and message.
        if (response.status != null && response.status == 0) {
            timer?.let {
                it.cancel()
                timer = null
                reportError(response.status ?: 0, response.message)
            }
        } else {
            // A null result does nothing; otherwise it must be a JSON object with a status string,
            // or the parse throws.
            response.result?.let { responseData ->
                val data = JSONObject(responseData)
                viewModel?.isLoading?.setValue(false)
               val status = data.getString("status")
               // Pending keeps the timer alive and flags pending only when the view model enables
               // it.
               if (status == "pending") {
                    viewModel?.let { viewModel ->
                        if (viewModel.pendingEnabled) {
                            viewModel.isPending.setValue(true)
                        }
                    }
                } else {
                    if (status == "success") {
                        viewModel?.onResult(response.result?:"")
                        timer?.let {
                            it.cancel()
                            timer = null
                            OtpAssistConfig.callback?.onPaymentSuccess(response.result, response.result)
                        }
                    } else {
                        // Any status other than pending or success counts as failure.
                        viewModel?.onResult(response.result?:"")
                        timer?.let {
                            it.cancel()
                            timer = null
                            OtpAssistConfig.callback?.onPaymentFailure(response!!.result, response.result)
                        }
                    }
                }
            }
        }
    }

    fun handleError(errorCode: Int, message: String?) {

        viewModel?.onResult("")

        timer?.let {
            it.cancel()
            timer = null
            // The error is delivered on the main thread, and only once, since the timer is nulled
            // first.
            Handler(Looper.getMainLooper()).post {
                reportError(errorCode, message)
            }
        }

        // The event is logged on every call, even after the flow has finished.
        viewModel?.logEvent("otp_assist_event", "error")
    }
}
