package com.payu.india.PayuWebService

import com.payu.india.Model.PayUStatusResponse
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUAPIExecutor

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes the update PayU ID request coroutine using [PayUAPIExecutor].
 *
 * @param request The update PayU id request model which contains the request feature that needs to be fetched.
 * @param response the callback handed to the response and error handlers.
 */
internal class UpdatePayuIdRequestCoroutine(private val request : PayUValidateGenerateRequestModel, private val response : (PayUStatusResponse, String, String) -> Unit) {

    suspend operator fun invoke(){
        val apiExecutor = PayUWebService.apiExecutor
        try {
            // Received as HttpResponse, with its body saved so it can still be read below.
            val apiExecutorResponse = apiExecutor.httpClient.post<HttpResponse>(apiExecutor.buildRequest(request))
            // A null command is passed on as an empty string.
            val command = request.command?:""
            // The body is read before switching to Main, so the handler gets a finished string.
            val responseString = apiExecutorResponse.readText()
            withContext(Dispatchers.Main) {
                handleUpdatePayuIdResponse(apiExecutorResponse,command,responseString,request,response)
            }
        }catch (clientRequestException: ClientRequestException){
            val msg = clientRequestException.message.orEmpty();
            // Splitting at "Text: " separates the text after it. Without that marker the array
            // holds just the whole message, and a null message gives one empty element.
            val parts = msg.split("Text: ").toTypedArray()
            withContext(Dispatchers.Main) {
                handleUpdatePayuIdClientError(clientRequestException, parts, request, response)
            }
        }catch (error: Exception){
            withContext(Dispatchers.Main) {
                handleUpdatePayuIdError(error,request,response)
            }
        }
    }
}
