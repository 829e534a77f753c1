/*
 * Builds and enqueues one OkHttp request per execute call and delivers the outcome to a
 * ProgressListener through OkHttpCallbackAdapter. A POST without a body, or a missing URL, is
 * rejected at once through onError with code 1, before any network work. GET requests carry params
 * as a query string, and POST requests carry the body as form-urlencoded. Every request gets a
 * JSON accept header plus any supplied headers. execute returns before the listener is called.
 */
package com.payu.threeDS2.network

import com.payu.threeDS2.interfaces.listeners.ProgressListener
import io.ktor.http.HttpMethod
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class HttpClient {

    /**
     * Holds the most recently enqueued call; it stays null until execute gets past both checks.
     */
    var call: Call? = null

    fun execute(
        httpMethod: HttpMethod,
        requestData: RequestData,
        listener: ProgressListener
    ) {
        val startTime = System.currentTimeMillis()

        if (httpMethod == HttpMethod.Post && requestData.body.isNullOrEmpty()) {
            listener.onError(
                1,
                "Request body missing",
                System.currentTimeMillis() - startTime
            )
            return
        }

        if (requestData.url.isNullOrEmpty()) {
            listener.onError(
                1,
                "API endpoint path missing",
                System.currentTimeMillis() - startTime
            )
            return
        }

        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        val mediaType = "application/x-www-form-urlencoded".toMediaType()

        val request = Request.Builder().apply {
            addHeader("accept", "application/json")
            if (httpMethod == HttpMethod.Post) {
                post(requestData.body!!.toRequestBody(mediaType))
                url(requestData.url!!)
            } else {
                var param = ""
                requestData.params?.forEach { (key, value) ->
                    param += "$key=$value&"
                }
                // Each pair gets a trailing ampersand that dropLast removes. For params
                // {referenceId=R1} the URL ends in ?referenceId=R1, and with no params it ends in
                // a bare ?.
                url(requestData.url + "?" + param.dropLast(1))
            }
            requestData.headers?.forEach { (key, value) ->
                addHeader(key, value)
            }
        }

        call = client.newCall(request.build())

        call?.enqueue(
            OkHttpCallbackAdapter(
                listener = listener,
                startTime = startTime,
                client = this
            )
        )
    }
}
