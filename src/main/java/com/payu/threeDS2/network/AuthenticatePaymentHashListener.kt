/*
 * Turns a generated hash into an authenticate-payment GET request. A non-empty
 * AuthenticatePaymentHash entry becomes the hash header, next to the configured key and the
 * session timestamp. referenceId is the only query parameter, and the session config picks the
 * live or test endpoint. AuthenticatePaymentResponseListener handles the reply. A missing or empty
 * hash is reported to the view model as error 105, and no request is sent.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.threeDS2.config.ThreeDS2Config
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import io.ktor.http.HttpMethod

class AuthenticatePaymentHashListener(callback: ThreeDSViewModel, val session: TimestampedLayer, val referenceId: String) : PayUHashGeneratedListener {

    /**
     * Stored as the wider callback type; each error and response path casts it back to
     * ThreeDSViewModel.
     */
    val callback: PayU3DS2Callback = callback
    override fun onHashGenerated(hashMap: HashMap<String, String>) {

        val apiAuthenticateHash = hashMap[HashCommand.AuthenticatePaymentHash.hashName]

        if (!apiAuthenticateHash.isNullOrEmpty()) {

            val requestData = RequestData().apply {
                val headers = HashMap<String, String>()
                val body = HashMap<String, String>()
                headers["key"] = ThreeDS2Config.key
                headers["hash"] = apiAuthenticateHash
                headers["Date"] = session.timestamp
                body["referenceId"] = referenceId
                // Because the request is a GET, HttpClient appends these params to the URL as a
                // query string instead of sending a body.
                params = body
                this.headers = headers

                url = if (session.layer.config.isLiveTransaction) {
                    "https://secure.payments.example/decoupled/AuthData"
                } else {
                    "https://test.payments.example/decoupled/AuthData"
                }
            }


            val httpClient = HttpClient()
            httpClient.execute(
                HttpMethod.Get,
                requestData,
                AuthenticatePaymentResponseListener(session, callback)
            )

        } else {
            (callback as ThreeDSViewModel).handleError(105, "Hash cannot be null")
        }
    }
}
