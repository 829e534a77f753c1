/*
 * Turns the generated payment hash into a card payment POST. The hash is stored on params, and
 * PaymentPostParams builds the form string with "CC". An ERROR status from that builder is
 * reported to the view model with its own code and result. Otherwise the form string is extended
 * with the s2s flow flag, an auth_only value taken from paymentApi.status and a term URL. It is
 * then posted to the live or test endpoint, and PaymentResponseListener handles the reply. A
 * missing hash is reported as error 105.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PaymentPostParams
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import io.ktor.http.HttpMethod

class PaymentHashListener(callback: ThreeDSViewModel, val paymentApi: RequestState, val params: PaymentParams) : PayUHashGeneratedListener {

    val callback: PayU3DS2Callback = callback
    override fun onHashGenerated(hashMap: HashMap<String, String>) {
        val apiPaymentHash = hashMap[HashCommand.PaymentHash.hashName]

        if (!apiPaymentHash.isNullOrEmpty()) {
            // This changes the caller's PaymentParams object, so the hash stays set on it after
            // this call.
            params.hash = apiPaymentHash //set api hash to params
            val paymentPostParams = PaymentPostParams(params, "CC").paymentPostParams
            if (paymentPostParams.status.equals("ERROR", ignoreCase = true)) {
                (callback as ThreeDSViewModel).handleError(
                    paymentPostParams.code,
                    paymentPostParams.result
                )

            } else {
                val requestData = RequestData().apply {
                    url = if ((paymentApi.layer).config.isLiveTransaction)
                        "https://secure.payments.example/_payment"
                    else
                        "https://test.payments.example/_payment"

                    body =
                        "${paymentPostParams.result}" +
                                "&txn_s2s_flow=4&auth_only=" + paymentApi.status + "&termUrl=https://acs-sim.payments.example/termUrl/DecoupledResponse"
                }

                val httpClient = HttpClient()
                httpClient.execute(
                    HttpMethod.Post,
                    requestData,
                    PaymentResponseListener(paymentApi, callback)
                )

            }
        } else {
            (callback as ThreeDSViewModel).handleError(105, "Hash cannot be null")
        }
    }
}
