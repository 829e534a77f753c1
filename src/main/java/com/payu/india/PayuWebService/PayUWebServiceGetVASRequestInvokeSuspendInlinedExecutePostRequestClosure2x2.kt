package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException

import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

/**
 * Handles a ClientRequestException from the POST: no model is produced, only a validated error
 * status and message.
 */
class PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x2(
    private val e: ClientRequestException,
    private val textArray: Array<String>,
    private val config: PayuConfig,
    private val callback: Function3<PayuResponsePg?, String?, String?, Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passed to the validator as the fallback message when the response text yields none.
        val errorMessage: String? = e.message
        // Uses the last element of textArray for both text arguments; an empty array makes
        // last() throw NoSuchElementException.
        val message: String? =
            PayUResponseParser.textFromArray(
                textArray.last(),
                1,
                textArray.last(),
                1
            )

        // Create Error Response with appropriate user message
        val validationResult = PayUWebService.responseValidator.validate(
            "msg", // As Response Status Key is the msg key present in the response
            message,
            config.validationKey,
            errorMessage
        )

        // The model is always null on this path.
        callback(/* representDto = */
            null,
            /* status = */
            validationResult.first,
            /* message = */
            validationResult.second
        )
    }
}
