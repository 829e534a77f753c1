/*
 * Bridges OkHttp's background callbacks to a ProgressListener on the main thread, passing the time
 * elapsed since startTime with each result.
 */
package com.payu.threeDS2.network

import android.os.Handler
import android.os.Looper
import com.payu.threeDS2.interfaces.listeners.ProgressListener
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpCallbackAdapter(
    private val listener: ProgressListener,
    private val startTime: Long,
    private val client: HttpClient
) : Callback {
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // Any IOException, timeouts included, is reported as code 1 with a generic message.
        Handler(Looper.getMainLooper()).post {
            listener.onError(
                1,
                "Something went wrong, please try again",
                System.currentTimeMillis() - startTime
            )
        }
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        // The body is read on the OkHttp thread before posting, because reading it performs I/O.
        val responseBody = response.body?.string()
        Handler(Looper.getMainLooper()).post {
            val duration = System.currentTimeMillis() - startTime
            if (response.isSuccessful && responseBody != null) {
                listener.onProgress(duration, responseBody)
            } else {
                // A non-2xx reply passes its HTTP status code and its body, or the status message
                // when there is no body.
                listener.onError(response.code, responseBody ?: response.message, duration)
            }
        }
    }
}
