/*
 * Wraps a general exception as a suspend function of CoroutineScope whose invoke reads its
 * message.
 */
package com.payu.india.PayuWebService

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceUpdateDeviceIdRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(private val e: java.lang.Exception) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            e.message
    }

}
