package app.talvelor.bike.analytics.events

import app.talvelor.bike.models.event.TrackEventResponse
import app.talvelor.bike.models.event.TrackEventResponseBody

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Response

object Events {

    // Reads the outcome of a track-event request (body, error body or failure);
    // the values read are not passed on.
    @JvmStatic
    fun handleTrackEventResponse(response: Response<out TrackEventResponse?>?, e: Throwable?) {
        // A null response with a non-null throwable reads only the throwable; both null does
        // nothing.
        if (response != null) {
            val trackEventResponse: TrackEventResponse?
            if (response.isSuccessful) {
                val successBody: TrackEventResponseBody? = response.body()?.body
                if (successBody != null) {
                    // This comparison is evaluated and discarded, so a failed flag in a successful
                    // body changes nothing here.
                    successBody.failed == true
                }
                trackEventResponse = response.body()
            } else {
                var parsed: TrackEventResponse? = null
                // A missing or malformed error body, or any parse exception, leaves parsed null
                // instead of throwing.
                try {
                    val gson = Gson()
                    val errorBody: ResponseBody? = response.errorBody()
                    val errorJson = errorBody?.string()
                    // Gson returns null for a null JSON string, so a missing error body yields
                    // null without an exception.
                    parsed = gson.fromJson(errorJson, TrackEventResponse::class.java)
                } catch (ignored: Exception) {
                }
                trackEventResponse = parsed
            }
            if (trackEventResponse != null) {
                val responseBody: TrackEventResponseBody? = trackEventResponse.body
                if (responseBody != null) {
                    responseBody.errorStr
                }
            }
            response.code()
        } else if (e != null) {
            e.message
        }
    }
}
