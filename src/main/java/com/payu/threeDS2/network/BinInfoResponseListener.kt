/*
 * Parses the bin info reply and reports either a BinInfoResponse or an error to the view model,
 * logging each outcome as a timed analytics event. A status of 1 with a data object yields a
 * response holding cardType and messageVersion. Status 1 without data, or any other status, is an
 * error, and the server's msg text replaces the generic message when present. Network failures and
 * non-JSON bodies pass through onError.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.interfaces.listeners.ProgressListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.data.apiResponse.BinInfoResponse
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import org.json.JSONException
import org.json.JSONObject

class BinInfoResponseListener(val binInfoApi: BinInfoApi, val callback: PayU3DS2Callback) : ProgressListener {


    override fun onProgress(duration: Long, response: String) {

        // A non-JSON body is reported as a generic error.
        val parsedResponse = try {
            JSONObject(response)
        } catch (e: JSONException) {
            onError(1, "Something went wrong, please try again", duration)
            return
        }

        // getInt throws a JSONException, not caught here, if status is missing or cannot be read
        // as a number.
        val status = parsedResponse.getInt("status")

        if (status == 1) {
            var binInfoResponse: BinInfoResponse?

            if (parsedResponse.has("data")) {
                // When data is present, it must contain a bins_data object; getJSONObject throws
                // otherwise.
                val binData = parsedResponse
                    .getJSONObject("data")
                    .getJSONObject("bins_data")

                binInfoResponse = BinInfoResponse().apply {
                    cardType = binData.getString("card_type")
                    // read but not kept; a missing required field still fails parsing
                    binData.getString("is_domestic")
                    // optString and optInt tolerate missing keys, returning an empty string or
                    // zero, unlike the getString reads around them.
                    binData.optString("is_atmpin_card")
                    binData.getString("issuing_bank")
                    binData.getString("bin")
                    binData.getString("category")
                    binData.optInt("is_otp_on_the_fly")
                    binData.optInt("is_si_supported")
                    // A missing messageVersion becomes an empty string rather than null.
                    messageVersion = binData.optString("messageVersion")

                }
            } else {
                binInfoResponse = null
            }

            val errorMessage = "Something went wrong, please try again"

            // binInfoResponse is null only when the data key was absent, so a status-1 reply
            // without data is logged and reported as error 1.
            if (binInfoResponse != null) {
                AnalyticsLogger.logTimedEvent(
                    binInfoApi.context.activity,
                    "Bin Info API",
                    "",
                    duration
                )
                (callback as ThreeDSViewModel).handleResponse(binInfoResponse)
            } else {
                AnalyticsLogger.logTimedEvent(
                    binInfoApi.context.activity,
                    "Bin Info API",
                    errorMessage,
                    duration

                )
                (callback as ThreeDSViewModel).handleError(1, errorMessage)
            }
        } else {
            val errorMessage = "Something went wrong, please try again"
            AnalyticsLogger.logTimedEvent(
                binInfoApi.context.activity,
                "Bin Info API",
                "Error " + (if (!parsedResponse.optString("msg").isNullOrEmpty()) {
                    parsedResponse.optString("msg")
                } else {
                    errorMessage
                }),
                duration
            )

            (callback as ThreeDSViewModel).handleError(
                1,
                if (!parsedResponse.optString("msg").isNullOrEmpty()) {
                    parsedResponse.optString("msg")
                } else {
                    errorMessage
                }
            )
        }

    }

    override fun onError(code: Int, response: String, duration: Long) {
        AnalyticsLogger.logTimedEvent(
            binInfoApi.context.activity,
            "Bin Info API",
            "Error " + response,
            duration
        )
        (callback as ThreeDSViewModel).handleError(code, response)
    }

}
