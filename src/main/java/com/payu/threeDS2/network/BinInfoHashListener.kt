/*
 * Sends the bin info request once hashes are ready. HashBuilder combines a non-empty BinInfoHash
 * entry with the payment params into a form body. That body is posted to the live or test endpoint
 * chosen by the layer's config, and BinInfoResponseListener handles the reply. A missing or empty
 * hash is reported as error 105 instead.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashCommand
import com.payu.paymentparamhelper.PaymentParams
import com.payu.threeDS2.utils.HashBuilder
import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener
import com.payu.threedsui.viewmodel.ThreeDSViewModel
import io.ktor.http.HttpMethod

class BinInfoHashListener(callback: ThreeDSViewModel, val binInfoApi: BinInfoApi, val params: PaymentParams) : PayUHashGeneratedListener {

    val callback: PayU3DS2Callback = callback
    override fun onHashGenerated(hashMap: HashMap<String, String>) {
        val apiBinInfoHash = hashMap[HashCommand.BinInfoHash.hashName]

        if (!apiBinInfoHash.isNullOrEmpty()) {

            val hashParams = HashBuilder.buildHashParams(HashCommand.BinInfoHash.hashName, apiBinInfoHash, params)

            val requestData = RequestData()

            requestData.url = if (binInfoApi.context.config.isLiveTransaction)
                "https://info.payments.example/merchant/postservice.php?form=2"
            else
                "https://apitest.payments.example/merchant/postservice.php?form=2"


            // HttpClient rejects a POST with an empty body before any network call and reports it
            // through the response listener's onError.
            requestData.body = hashParams.toString()

            val httpClient = HttpClient()
            httpClient.execute(
                HttpMethod.Post,
                requestData,
                BinInfoResponseListener(binInfoApi, callback)
            )
        } else {
            (callback as ThreeDSViewModel).handleError(105, "Hash cannot be null")
        }
    }
}
