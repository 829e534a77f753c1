/*
 * Logs how long the authorize-payment call took and hands its outcome to the view model. Any
 * successful HTTP body goes to handleResponse without being parsed. Transport failures, non-2xx
 * replies and rejected requests arrive at onError, which logs them with an "Error " prefix and
 * forwards the code and message to handleError.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.interfaces.listeners.ProgressListener
import com.payu.threeDS2.utils.AnalyticsLogger
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsui.viewmodel.ThreeDSViewModel

class AuthorizePaymentResponseListener(
    val network: LayerHolder,
    val callback: PayU3DS2Callback
) : ProgressListener {

    override fun onProgress(duration: Long, response: String) {

        AnalyticsLogger.logTimedEvent(
            network.layer.activity,
            "Authorize Payment API",
            "",
            duration
        )
        (callback as ThreeDSViewModel).handleResponse(response)
    }

    override fun onError(code: Int, response: String, duration: Long) {
        AnalyticsLogger.logTimedEvent(
            network.layer.activity,
            "Authorize Payment API",
            "Error " + response,
            duration
        )
        (callback as ThreeDSViewModel).handleError(code, response)
    }
}
