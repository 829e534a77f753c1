/*
 * Sends one check-balance POST and reports the outcome to a callback on the main dispatcher. The
 * request goes out through the shared PayUWebService executor. Success, a client error and any
 * other exception each go to their own closure class, along with the request and a lambda that
 * forwards to the caller's callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.SodexoCardInfo
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * request is both the POST body source and context for every result closure; response only ever
 * receives non-null strings, because each adapter lambda maps null to "".
 */
internal class PayUWebServiceGetCheckBalanceRequestClosure(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (SodexoCardInfo?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {

            val executor = PayUWebService.apiExecutor
            val result = executor.client.post<HttpResponse>(executor.buildRequestWithBody(request))
            // A null command becomes an empty string, so the success closure always gets a
            // non-null command.
            val command = request.command ?: ""
            val responseValue = result.readText()
            // The POST and the body read happen before this switch, so only result handling runs
            // on Main.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    result,
                    command,
                    responseValue,
                    request,
                    { info, first, second -> response(info, first.orEmpty(), second.orEmpty()) }
                )
            )

        } catch (e: ClientRequestException) {
            // The server's error text follows "Text: " in the exception message
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e,
                    e.message.split("Text: ").toTypedArray(),
                    request,
                    { info, first, second -> response(info, first.orEmpty(), second.orEmpty()) }
                )
            )
        } catch (e: Exception) {
            // Every other failure, including the body read, still reaches the callback so
            // the caller is never left waiting.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    request,
                    { info, first, second -> response(info, first.orEmpty(), second.orEmpty()) }
                )
            )
        }

    }
}
