/*
 * Records a battery-swap request as an analytics event and inspects the outcome of track-event
 * network calls. postBookSwapApiRequestSent copies its arguments into a JSON object under
 * snake_case keys and passes it, under a fixed event name, to the application instance's
 * logEventJson. The companion object holds one shared Events and a static handler that takes
 * either a Retrofit response or a throwable. For unsuccessful responses, the handler decodes the
 * error body with Gson into the same TrackEventResponse type that a successful call returns.
 */
package app.talvelor.bike.analytics.events

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.models.event.TrackEventResponse
import app.talvelor.bike.models.event.TrackEventResponseBody

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds no state, so the single shared instance in the companion object can serve every caller.
 */
class Events {

    /**
     * Logs that a battery-swap API request was sent (event "BOOK_SWAP_API_REQUEST_SENT" through
     * YuluConsumerApplication.logEventJson), with the request's endpoint, method and type and the
     * station, vehicle and battery it concerns.
     */
    fun postBookSwapApiRequestSent(
        endpoint: String,
        method: String,
        requestType: Any?,
        stationId: Int,
        ymaxBatteryCount: Int,
        vehicleNo: String?,
        batteryPercentage: String,
        soc: String,
        tokenCreateType: Int,
    ) {
        val builder = JsonObjectBuilder()
        builder.put("endpoint", endpoint)
        builder.put("method", method)
        builder.put("request_type", requestType?.toString())
        builder.put("station_id", stationId)
        builder.put("ymax_battery_count", ymaxBatteryCount)
        builder.put("vehicle_no", vehicleNo)
        builder.put("battery_percentage", batteryPercentage)
        builder.put("soc", soc)
        builder.put("token_create_type", tokenCreateType)
        // If getInstance() returns null, the safe call skips logEventJson, so the event is dropped
        // without raising an exception.
        YuluConsumerApplication.getInstance()?.logEventJson("BOOK_SWAP_API_REQUEST_SENT", builder.build())
    }

    companion object {

        /** The one Events (Kotlin callers: Events.instance; Java: Events.instance). */
        @JvmField
        val instance = Events()

    // Reads the outcome of a track-event request (body, error body or failure);
    // the values read are not passed on.
    @JvmStatic
    fun handleTrackEventResponse(response: Response<out TrackEventResponse?>?, e: Throwable?) {
        // A non-null response takes precedence over e; when both are null the handler does
        // nothing.
        if (response != null) {
            val trackEventResponse: TrackEventResponse?
            if (response.isSuccessful) {
                val successBody: TrackEventResponseBody? = response.body()?.body
                if (successBody != null) {
                    successBody.failed == true
                }
                trackEventResponse = response.body()
            } else {
                var parsed: TrackEventResponse? = null
                // Any exception thrown while reading or decoding the error body is swallowed here,
                // which leaves parsed null.
                try {
                    val gson = Gson()
                    val errorBody: ResponseBody? = response.errorBody()
                    // OkHttp's string() reads the whole error body and closes it, so the body can
                    // be read only once.
                    val errorJson = errorBody?.string()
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
}
