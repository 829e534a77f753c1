/*
 * Reports a client request failure. It extracts a message from the last entry of the text array
 * and validates it with the exception's message as the error. The callback then gets a null list
 * and the validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.CoroutineScope

// Client error response
class PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x2(
  private val e: ClientRequestException,
  private val textArray: Array<String?>,
  private val request: PayUValidateGenerateRequestModel,
  private val callback: (ArrayList<*>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val errorMessage = e.message
    // last() throws on an empty array, so textArray must hold at least one entry.
    val responseString = textArray.last()
    val validMessage = PayUResponseParser
      .extractMessage(
        textArray.last(),
        1,
        responseString,
        1
      )
    val validatedResponse =
      PayUResponseValidator.validateResponse("msg", validMessage, request.validationData, errorMessage)

    callback.invoke(null, validatedResponse.first, validatedResponse.second)
  }
}
