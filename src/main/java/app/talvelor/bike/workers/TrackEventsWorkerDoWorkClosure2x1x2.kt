/*
 * Sends a batch of click events to the backend when the device has network, or stores the batch as
 * JSON in the registration preferences when it has not. The call is enqueued with a Retrofit
 * callback, so invoke returns before any reply arrives. The callback forwards the outcome to
 * Events and, on success, clears the stored CLICKS_EVENT entry.
 */
package app.talvelor.bike.workers

import app.talvelor.bike.analytics.events.Events
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.models.event.TrackEventResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TrackEventsWorkerDoWorkClosure2x1x2(
    private val worker: TrackEventsWorker,
    private val eventClicks: List<EventModelData>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (Util.isNetworkAvailable(worker.applicationContext)) {
            // enqueue is already asynchronous, so this IO switch covers only building and queuing
            // the call, not waiting for the reply.
            withContext(Dispatchers.IO) {
                RestClient.getInstance().api.handleEvent(eventClicks).enqueue(object :
                    Callback<TrackEventResponse?> {
                    override fun onResponse(
                        call: Call<TrackEventResponse?>,
                        response: Response<TrackEventResponse?>,
                    ) {
                        eventClicks.first().evtName
                        // Both paths report through handleTrackEventResponse, with a null error
                        // here and a null response in onFailure.
                        Events.handleTrackEventResponse(response, null)
                        // A non-2xx reply is still reported above but leaves the stored clicks in
                        // place.
                        if (response.isSuccessful) {
                            // Sent successfully, so drop the stored offline clicks
                            val localStorage = LocalStorage.getInstance(worker.applicationContext)
                            val regPrefs = localStorage.regPrefs
                            // Only one copy is removed: registration preferences are checked
                            // first, and device preferences only when the key is absent there.
                            if (regPrefs.contains("CLICKS_EVENT")) {
                                val editor = regPrefs.edit()
                                editor.remove("CLICKS_EVENT")
                                editor.apply()
                            } else {
                                val devicePrefs = localStorage.devicePrefs
                                if (devicePrefs.contains("CLICKS_EVENT")) {
                                    val editor = devicePrefs.edit()
                                    editor.remove("CLICKS_EVENT")
                                    editor.apply()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<TrackEventResponse?>, t: Throwable) {
                        eventClicks.first().evtName
                        Events.handleTrackEventResponse(null, t)
                    }
                })
            }
        } else {
            // No network: keep the clicks for a later attempt
            val localStorage = LocalStorage.getInstance(worker.applicationContext)
            // The whole list is serialized with the worker's Gson, which must already be injected
            // because the property is lateinit.
            val json = worker.gson.toJson(eventClicks)
            CommonUtils.putStringPref(localStorage.regPrefs, "CLICKS_EVENT", json)
        }
    }
}
