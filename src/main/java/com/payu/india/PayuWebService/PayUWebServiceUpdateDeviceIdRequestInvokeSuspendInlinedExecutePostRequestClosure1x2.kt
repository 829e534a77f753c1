/*
 * Carries a client request error and the request texts into a suspend function of CoroutineScope
 * run by invoke.
 */
package com.payu.india.PayuWebService

import io.ktor.client.features.ClientRequestException

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceUpdateDeviceIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(private val e: ClientRequestException,
                                    private val textArray: Array<String>) :
        suspend (CoroutineScope) -> Unit {

    /**
     * Needs a non-empty textArray whose last text has at least two characters, or else last or
     * subSequence throws. For example "{a}" becomes "a".
     */
    override suspend fun invoke(scope: CoroutineScope) {
            e.message
            // Drops the first and last character of the last request text
            val postJson = textArray.last().subSequence(1, textArray.last().length-1).toString()
    }
}
