/*
 * Sends an eligible-EMI-bins request as a POST and delivers the outcome to a callback on the main
 * dispatcher. A response is handed, with its body text and the model's command, to
 * executePostRequestResult; on any exception, parseResponseValue turns the error into the
 * callback's two strings and the list argument is null.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.EligibleEmiBins
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuConfig
import io.ktor.client.features.ClientRequestException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun eligibleBinsForEmiRequest(model: PayUValidateGenerateRequestModel, config: PayuConfig, callback: (ArrayList<EligibleEmiBins>?, String, String) -> Unit) {
  try {
    // The shared executor builds the request with the model as body, and the method is then set to
    // POST.
    val httpRequest = PayUWebService.apiExecutor.buildRequestWithBody(model).apply { method = HttpMethod.Post }
    val response: HttpResponse = HttpStatement(httpRequest, PayUWebService.apiExecutor.client).execute()
    val command = model.command.orEmpty()
    val responseXml: String = response.readText()

    // Switching to the main dispatcher makes every callback invocation run on the main thread,
    // including the failure paths below.
    withContext(Dispatchers.Main) {
      executePostRequestResult(response, command, responseXml, config, callback)
    }
  } catch (e: Exception) {
    when (e) {
      is ClientRequestException -> {
        // Only the last piece after the final "Text: " marker is used as the server's reply;
        // without the marker, the whole message is that piece.
        val exceptionMessageArray: Array<String> = e.message.split("Text: ").toTypedArray()
        withContext(Dispatchers.Main) {
          // Strip the surrounding quotes from the response text
          val failureMessage = exceptionMessageArray.last().substring(1, exceptionMessageArray.last().length - 1)
          val resultMessagePair = PayUWebService.responseValidator.parseResponseValue(key = "msg", value = failureMessage, salt = config.key, httpResponseMessage = e.message)
          callback(null, resultMessagePair.first, resultMessagePair.second)
        }
      }
      else -> {
        withContext(Dispatchers.Main) {
          // Non-HTTP failures have no reply text, so only the exception message is passed.
          val resultMessagePair = PayUWebService.responseValidator.parseResponseValue(key = "msg", value = null, salt = config.key, httpResponseMessage = e.message)
          callback(null, resultMessagePair.first, resultMessagePair.second)
        }
      }
    }
  }
}
