package app.talvelor.bike.base.commonRepo

import android.location.Location
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CommonApiRepo() {
    var lastPushTime: Long = 0

    /** Told of the repository's results (the BLE service passes one; it declares no callbacks yet). */
    var apiResponseListener: ApiResponseListener? = null

    /** The owned-vehicle service's hook into the repository (declares no callbacks yet). */
    var interaction: Interaction? = null

    constructor(listener: ApiResponseListener) : this() {
        apiResponseListener = listener
    }

    constructor(interaction: Interaction) : this() {
        this.interaction = interaction
    }

    interface ApiResponseListener

    interface Interaction

    /**
     * Sends a Bluetooth event with its string parameters to the analytics providers; null params
     * send the event with no properties.
     */
    fun logBleEvent(event: String, params: HashMap<String, String>?) {
        trackBleEvent(event, params)
    }

    /**
     * Sends the location to the server at most once per TRACK_USER_LOCATION_FREQUENCY
     * milliseconds, and only while a journey id is set, non-empty and not "0".
     */
    fun updateLocation(location: Location) {
        val journeyId = YuluConsumerApplication.getInstance().journeyId
        if (journeyId == null) {
            Timber.e( "Update: journey is null")
        } else if (journeyId.isEmpty() || journeyId == "0") {
            Timber.e("Update: journey is empty")
        } else {
            // Zero means nothing has been pushed yet, so the first valid update is sent at once
            // without waiting for the interval.
            if (lastPushTime == 0L) {
                lastPushTime = System.currentTimeMillis()
                Timber.e("Update: FirstCall")

              pushLocationToServer(location)
            } else {
                // The interval is read from remote config on every call. For example, with a value
                // of 30000, an update 29999 ms after the last push is dropped and one at 30000 ms
                // is sent.
                if (System.currentTimeMillis() - lastPushTime >= YuluConsumerApplication.getInstance().remoteConfig.getLong("TRACK_USER_LOCATION_FREQUENCY")) {
                    // The timestamp is set before the request is queued, so a failed request still
                    // starts a new interval and its location is not retried.
                    lastPushTime = System.currentTimeMillis()
                    Timber.e("Update: after 30sec")

                    pushLocationToServer(location)
                } else {
                    Timber.e("Update: api call no action")
                }
            }
        }
    }

    private val gson by lazy { Gson() }

    companion object {
        /** Queues an app event with its body (the same path as the screens' logEventWithBody). */
        @JvmStatic
        fun trackEvent(eventName: String, body: EventBody) {
            YuluConsumerApplication.getInstance().logEventWithBody(eventName, body)
        }

        /** Records the lock's answer to a command (e.g. the bytes of "OK" for "lock"). */
        @JvmStatic
        fun logCommandResponse(response: String, command: String) {
            trackBleEvent("BLE-COMMAND_RESPONSE", hashMapOf("command" to command, "response" to response))
        }

        /** Records a GATT connection change: the callback's status, the new state and the command under way. */
        @JvmStatic
        fun logConnectionState(status: Int, newState: Int, command: String) {
            trackBleEvent(
                "BLE-CONNECTION_STATE",
                hashMapOf("status" to status.toString(), "new_state" to newState.toString(), "command" to command)
            )
        }

        private fun trackBleEvent(event: String, params: HashMap<String, String>?) {
            try {
                AnalyticsHelper.trackEventWithMap(event, params)
            } catch (e: Exception) {
                // The analytics handles are set in the application's onCreate; a service event
                // that comes earlier is only logged here.
                Timber.e(e, "BLE event %s not sent", event)
            }
        }

        private fun pushLocationToServer(location: Location) {
            val request = UserLocationRequest()
            request.latitude = location.latitude
            request.longitude = location.longitude
            request.accuracy = location.accuracy
            // The journey id is read again here rather than passed in, so it can differ from the
            // value checked in updateLocation.
            request.journey_id = YuluConsumerApplication.getInstance().journeyId
            request.os = "Android"
            request.source = "mobile"

            RestClient.getInstance().api
                    .updateMobileLocationComplex(request).enqueue(object : Callback<LocationUpdateResponse?> {
                        override fun onFailure(call: Call<LocationUpdateResponse?>, throwable: Throwable) {
                        Timber.e("Location update to server failed")
                        }

                        override fun onResponse(call: Call<LocationUpdateResponse?>,
                            response: Response<LocationUpdateResponse?>
                        ) {
                            Timber.d("Location update to server success")

                        }
                    })
        }
    }
}
