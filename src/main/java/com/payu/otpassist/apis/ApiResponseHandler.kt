package com.payu.otpassist.apis

import com.payu.otpassist.listeners.ApiResponseListener
import com.payu.otpassist.models.ApiResponse
import com.payu.otpassist.network.PayUAsyncTaskResponse
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject

internal class ApiResponseHandler(
    private val listener: ApiResponseListener
) : PayUAsyncTaskResponse {

    /**
     * i is the HTTP status; every response body is logged before parsing.
     */
    override fun onPayUAsyncTaskResponse(requestType: String, responseBody: String, headers: Headers, i: Int) {

        OtpAssistManager.viewModel?.logEvent("api", "Response: $responseBody")

        // No result is parsed for status 0 or a 504 timeout
        if (i != 0 && i != 504) {
            // Any other status must carry a JSON body with status, message and a result array
            try {
                val jsonObject = JSONObject(responseBody)
                val response = ApiResponse().apply {
                    status = jsonObject.getInt("status")
                    message = jsonObject.getString("message")
                    val arr = jsonObject.getJSONArray("result")
                    // Only the first element of result is kept, as a string; an empty result gives "".
                    result = arr.opt(0)?.toString() ?: ""
                }
                listener.handleStatusResponse(response)
            } catch (e: JSONException) {
                // A body (or a result) that is not such JSON is skipped as a timeout is; the next
                // poll asks again, and the polling's time-out reports the error.
            }

        }
    }
}
