/*
 * Sends the eligible-EMI-bins request as a POST through the shared API executor and reports the
 * outcome to a callback on the Main dispatcher. invoke builds and executes the request and reads
 * the body. It then passes the response, command, body and request to a result closure run with
 * withContext on Main. Client errors and any other exception go to their own closures, each given
 * an adapter lambda that forwards to the stored callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.EligibleEmiBins
import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayUWebServiceGetEligibleBinsForEMIRequestClosure constructor(
    private val request: PayUValidateGenerateRequestModel,
    private val response:  (  ArrayList<EligibleEmiBins>?,   String,  String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            val requestBuilder = PayUWebService.apiExecutor.buildRequestWithBody(request)
            requestBuilder.method = HttpMethod.Post
            val response = HttpStatement(requestBuilder, PayUWebService.apiExecutor.httpClient).execute()
            // A null command becomes an empty string, so the result closure always receives a
            // non-null String.
            val command = request.command ?: ""
            // The body is read before switching to Main, so the closure gets finished text and
            // does no network reading itself.
            val responseString = response.readText()

            // Each adapter lambda casts the bin argument to ArrayList<EligibleEmiBins>? and passes
            // the command and text through unchanged to the stored callback.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
                    response,
                    command,
                    responseString,
                    request,
                    { bins, cmd, text -> this.response(bins as ArrayList<EligibleEmiBins>?, cmd, text) }
                )
            )


        }catch (e:ClientRequestException){
            // The server's error body follows the "Text: " marker in the exception message
            val eligibleBinsForEmiErrorSplitData = e.message.split("Text: ").toTypedArray()
            // If the message has no marker, the split array holds the whole message as its single
            // element.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
                    e,
                    eligibleBinsForEmiErrorSplitData,
                    request,
                    { bins, cmd, text -> this.response(bins as ArrayList<EligibleEmiBins>?, cmd, text) }
                )
            )


        }catch (e:Exception){
            // Any other failure, including a failed body read, still reaches the caller on Main,
            // so the callback is always invoked exactly once.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetEligibleBinsForEMIRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
                    e,
                    request,
                    { bins, cmd, text -> this.response(bins as ArrayList<EligibleEmiBins>?, cmd, text) }
                )
            )

        }
    }
}
