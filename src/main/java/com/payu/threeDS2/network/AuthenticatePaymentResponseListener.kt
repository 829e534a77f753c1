/*
 * Receives the authenticate-payment reply on the main thread and routes it. A body whose status is
 * FAILURE is logged with its errorMessage and reported as error 1. Any other status passes the raw
 * body to handleResponse. Transport and parse errors go through onError, which logs the message
 * with an "Error " prefix and forwards its code.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.interfaces.listeners.ProgressListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import org.json.JSONException
import org.json.JSONObject

class AuthenticatePaymentResponseListener(val session: TimestampedLayer, val callback: PayU3DS2Callback) : ProgressListener {

    override fun onProgress(duration: Long, response: String) {
        // A non-JSON body is reported as a generic error. getString throws if status or
        // errorMessage is missing, which is not caught here.
        val jsonObject = try {
            JSONObject(response)
        } catch (e: JSONException) {
            onError(1, "Something went wrong, please try again", duration)
            return
        }
        // Only the exact string FAILURE counts as failure; any other value, including a lowercase
        // "failure", takes the success path.
        val status = jsonObject.getString("status") == "FAILURE"
        if (status) {
            AnalyticsLogger.logTimedEvent(
                session.layer.activity,
                "Authenticate Payment API",
                jsonObject.getString("errorMessage"),
                duration
            )
            (callback as ThreeDSViewModel).handleError(1, jsonObject.getString("errorMessage"))
        } else {
            // An empty detail string in the analytics event marks a successful call.
            AnalyticsLogger.logTimedEvent(
                session.layer.activity,
                "Authenticate Payment API",
                "",
                duration
            )
            (callback as ThreeDSViewModel).handleResponse(response)
        }

    }

    override fun onError(code: Int, response: String, duration: Long) {
        AnalyticsLogger.logTimedEvent(
            session.layer.activity,
            "Authenticate Payment API",
            "Error " + response,
            duration
        )
        (callback as ThreeDSViewModel).handleError(code, response)
    }

}
