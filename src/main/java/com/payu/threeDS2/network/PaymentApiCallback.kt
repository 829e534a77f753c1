/*
 * Sends the authorize-payment request after hashes are generated. A non-empty AuthorizePaymentHash
 * entry is merged with the payment params into a form body. That body is posted to the live or
 * test endpoint picked by the layer's config, and AuthorizePaymentResponseListener handles the
 * reply. A missing or empty hash is reported as error 105, and no request is made.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams
import com.payu.threeDS2.utils.HashBuilder
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import io.ktor.http.HttpMethod

class PaymentApiCallback(val callback: PayU3DS2Callback, val network: LayerHolder, val params: PaymentParams) : PayUHashGeneratedListener {

    override fun onHashGenerated(hashMap: HashMap<String, String>) {

            val apiAuthorizeHash = hashMap[HashCommand.AuthorizePaymentHash.hashName]

        if (!apiAuthorizeHash.isNullOrEmpty()) {

            val hashParams = HashBuilder.buildHashParams(HashCommand.AuthorizePaymentHash.hashName, apiAuthorizeHash, params)

            val requestData = RequestData()

            requestData.url = if (network.layer.config.isLiveTransaction)
                "https://secure.payments.example/AuthorizeTransaction.php"
            else
                "https://test.payments.example/AuthorizeTransaction.php"


            // The body is the string form of what HashBuilder returns; HttpClient refuses the POST
            // if that string is empty.
            requestData.body = hashParams.toString()

            val httpClient = HttpClient()
            httpClient.execute(
                HttpMethod.Post,
                requestData,
                AuthorizePaymentResponseListener(network, callback)
            )
        } else {
            (callback as ThreeDSViewModel).handleError(105, "Hash cannot be null")
        }

    }
}
