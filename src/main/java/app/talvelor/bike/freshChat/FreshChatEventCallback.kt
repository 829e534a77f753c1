/*
 * Retrofit callback for a track-event request that hands every outcome to
 * Events.handleTrackEventResponse: a response on a reply, or the throwable on a transport failure,
 * so exactly one argument is non-null.
 */
package app.talvelor.bike.freshChat

import app.talvelor.bike.analytics.events.Events
import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.models.event.TrackEventResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FreshChatEventCallback(
    private val eventData: EventModelData,
) :
    Callback<TrackEventResponse> {
    override fun onResponse(
        call: Call<TrackEventResponse>,
        response: Response<TrackEventResponse>
    ) {
        Events.handleTrackEventResponse(
            response,
            null,
        )
        // HTTP error replies still reach the handler above, but only successful ones are logged.
        if (response.isSuccessful) {
            Timber.d("Success event pushed")
        }
    }

    override fun onFailure(call: Call<TrackEventResponse>, t: Throwable) {
        Events.handleTrackEventResponse(
            null,
            t,
        )

    }
}
