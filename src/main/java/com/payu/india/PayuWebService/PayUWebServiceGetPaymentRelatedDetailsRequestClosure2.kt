/*
 * Sends a POST built from the request model and passes the outcome to one of three continuations
 * run on the main thread. The success path gets the raw response, the command tag and the body
 * text. A client request error gets the exception and its message split at "Text: ". Any other
 * exception goes to a third handler. Each handler also receives the config and the listener. The
 * class is itself a suspending function of a scope.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Performs the payment related details request and hands the result, or the error,
// to the response listener on the main thread
internal class PayUWebServiceGetPaymentRelatedDetailsRequestClosure2(
    private val payURequestModel: PayUValidateGenerateRequestModel,
    private val param: PayuConfig,
    private val response: (PayuResponsePg, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiExecutor = PayUWebService.apiExecutor
        try {
            val httpRequest = apiExecutor.buildRequestWithBody(payURequestModel)
            val response = apiExecutor.client.post<HttpResponse>(httpRequest)

            // A null command becomes an empty tag, which the continuation receives unchanged.
            val tag = payURequestModel.command ?: ""
            // The body is read here, in the caller's context, so the main-thread step gets a
            // finished string.
            val responseString = response.readText()
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
                    response, tag, responseString, param, this.response
                )
            )
        } catch (exception: ClientRequestException) {
            val errorMessage = exception.message
            // A message such as "prefix Text: body" splits into two elements. A message without
            // the marker yields a one-element array holding the whole message.
            val errorComponents = errorMessage.split("Text: ").toTypedArray()

            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x2(
                    exception, errorComponents, param, response
                )
            )
        } catch (e: Exception) {
            // ClientRequestException is caught first, so only other failures land here, including
            // ones from building the request or reading the body.
            withContext(
                Dispatchers.Main,
                PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure2x3(
                    e, param, response
                )
            )
        }
    }
}
