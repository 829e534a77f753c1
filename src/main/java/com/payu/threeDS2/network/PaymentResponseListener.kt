/*
 * Interprets the payment reply by looking for result.postToBank. When that object is present, its
 * referenceId is stored in ThreeDS2Config, and selected fields are copied into a PArsResponse
 * passed to handleResponse. When it is absent, the error is chosen in this order: error EX087
 * gives code 108, any other error uses the reply's message, a metaData object uses its message,
 * and otherwise a generic text is sent. Every failure outcome, and each onError call, is logged as
 * a timed analytics event.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.config.ThreeDS2Config
import com.payu.threeDS2.interfaces.listeners.ProgressListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.data.apiResponse.PArsResponse
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import org.json.JSONException
import org.json.JSONObject

class PaymentResponseListener(val paymentApi: RequestState, val callback: PayU3DS2Callback) : ProgressListener {
    override fun onProgress(duration: Long, response: String) {
        // optJSONObject yields null for a missing or non-object field, so absence at either level
        // routes to the error branches. A non-JSON body is reported as a generic error.
        val postToBank = try {
            JSONObject(response).optJSONObject("result")?.optJSONObject("postToBank")
        } catch (e: JSONException) {
            onError(1, "Something went wrong, please try again", duration)
            return
        }

        if (postToBank == null) {
            // The body is parsed again for each lookup below; the same text parsed above, so these
            // constructors do not throw.
            if (!JSONObject(response).optString("error").isNullOrEmpty()) {
                // This event is logged for any non-empty error before the EX087 check, so the
                // other-error branch below adds a second event.
                AnalyticsLogger.logTimedEvent(
                    paymentApi.layer.activity,
                    "_Payment API",
                    "Error Please check hash", duration
                )
                // Only this exact code maps to 108; for example {"error":"EX001","message":"m"} is
                // reported as code 1 with message m.
                if (JSONObject(response).optString("error").equals("EX087"))
                    (callback as ThreeDSViewModel).handleError(
                        108,
                        "Please check hash"
                    )
                else {
                    AnalyticsLogger.logTimedEvent(
                        paymentApi.layer.activity,
                        "_Payment API",
                        "Error " + JSONObject(response).optString("message"), duration
                    )
                    (callback as ThreeDSViewModel).handleError(
                        1,
                        JSONObject(response).optString("message")
                    )
                }
            } else {
                // optString returns an empty string when metaData has no message, so an empty
                // message can reach handleError.
                if (JSONObject(response).optJSONObject("metaData") != null) {
                    AnalyticsLogger.logTimedEvent(
                        paymentApi.layer.activity,
                        "_Payment API",
                        "Error " + JSONObject(response).optJSONObject("metaData")
                            ?.optString("message"), duration
                    )
                    (callback as ThreeDSViewModel).handleError(
                        1, JSONObject(response).optJSONObject("metaData")
                            ?.optString("message")
                    )
                } else {
                    val errorMessage = "Something went wrong, please try again"
                    AnalyticsLogger.logTimedEvent(
                        paymentApi.layer.activity,
                        "_Payment API",
                        "Error " + errorMessage, duration
                    )
                    (callback as ThreeDSViewModel).handleError(1, errorMessage)
                }

            }


        } else {
            // Overwrites the shared referenceId, and sets it to an empty string if postToBank has
            // none.
            ThreeDS2Config.referenceId = postToBank.optString("referenceId")

            val responseData = PArsResponse().apply {


                // Only the assigned values reach the PArsResponse; a missing field reads as an
                // empty string instead of failing.
                postToBank.optString("cavv")
                postToBank.optString("eci")
                postToBank.optString("threeDSTransID")
                threeDSTransStatus = postToBank.optString("threeDSTransStatus")
                postToBank.optString("threeDSVersion")
                postToBank.optString("threeDSTransStatusReason")
                threeDSServerTransID = postToBank.optString("threeDSServerTransID")
                acsSignedContent = postToBank.optString("acsSignedContent")
                acsReferenceNumber = postToBank.optString("acsReferenceNumber")
                acsTransID = postToBank.optString("acsTransID")
            }

            (callback as ThreeDSViewModel).handleResponse(responseData)

        }

    }

    /**
     * Called for request, network and HTTP failures from HttpClient and the adapter, and for the
     * parse failure above.
     */
    override fun onError(code: Int, response: String, duration: Long) {
        AnalyticsLogger.logTimedEvent(
            paymentApi.layer.activity,
            "_Payment API",
            "Error " + response, duration
        )
        (callback as ThreeDSViewModel).handleError(code, response)
    }

}
