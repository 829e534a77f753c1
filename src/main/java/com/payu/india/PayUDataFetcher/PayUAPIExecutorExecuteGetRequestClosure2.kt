/*
 * Reports the given exception to the callback as an error: null result, the exception's message,
 * no body.
 */
package com.payu.india.PayUDataFetcher

import kotlinx.coroutines.CoroutineScope

class PayUAPIExecutorExecuteGetRequestClosure2(
    private val responseCallback: (Any?, String?, String?) -> Unit,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        responseCallback(null, e.message, null)
    }
}
