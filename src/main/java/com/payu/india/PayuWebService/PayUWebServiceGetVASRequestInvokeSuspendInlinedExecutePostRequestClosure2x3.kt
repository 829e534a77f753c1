package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg

import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

/**
 * Handles any other exception from the POST; there is no response text, so validation works from
 * the exception message alone.
 */
class PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x3(
    private val e: Exception,
    private val config: PayuConfig,
    private val callback: Function3<PayuResponsePg?, String?, String?, Unit>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Passing null as the response makes the validator rely on e.message, which itself may be
     * null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Create Error Response with appropriate user message
        val validationResult = PayUWebService.responseValidator.validate(
            "msg", // As Response Status Key is the msg key present in the response
            null,
            config.validationKey,
            e.message
        )

        // The model is always null here.
        callback(/* representDto = */
            null,
            /* status = */
            validationResult.first,
            /* message = */
            validationResult.second
        )
    }
}
