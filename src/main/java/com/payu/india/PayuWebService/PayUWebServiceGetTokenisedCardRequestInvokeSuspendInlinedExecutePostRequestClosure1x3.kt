/*
 * Reports an exception raised while sending the request. The validator gets no response text, only
 * the exception's message, which may be null. The callback receives a null list with the
 * validator's pair.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import kotlinx.coroutines.CoroutineScope

// Exception while making network request
class PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x3(
  private val e: Exception,
  private val request: PayUValidateGenerateRequestModel,
  private val callback: (ArrayList<*>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val errorMessage = e.message
    val validatedResponse =
      PayUResponseValidator.validateResponse("msg", null, request.validationData, errorMessage)

    callback.invoke(null, validatedResponse.first, validatedResponse.second)
  }
}
