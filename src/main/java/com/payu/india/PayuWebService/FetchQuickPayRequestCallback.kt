/*
 * Turns the outcome of request validation into a quick pay call. A request with status 0 is posted
 * from a coroutine, and every other outcome is reported at once to the response callback with a
 * null response.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FetchQuickPayRequestCallback(
    private val response: (PayuResponsePg?, String?, String?) -> Unit
) : (String?, String?, PayUValidateGenerateRequestModel?) -> Unit {

    /**
     * Starts the quick pay request when the generated request has status 0,
     * otherwise reports the request's error to the callback.
     */
    override fun invoke(
        result: String?,
        exception: String?,
        request: PayUValidateGenerateRequestModel?
    ) {
        if (request != null) {
            if (request.status == 0) {
                GlobalScope.launch { FetchQuickPayRequestCoroutine(request, response).execute() }
            } else {
                response.invoke(null, request.errorMessage, request.errorCode)
            }
        } else {
            // A null request reports a fixed message with a null error code; result and exception
            // are not read in any branch.
            response.invoke(null, "Invalid Request", null)
        }
    }
}
