/*
 * Passes a failed request's exception message to the callback as its error.
 */
package com.payu.india.PayUDataFetcher

class PostRequestErrorCallback(val responseCallback: (Any?, String?, String?) -> Unit, val e: Exception) {

    suspend fun invokeSuspend() {
        responseCallback(null, e.message, null)
    }
}
