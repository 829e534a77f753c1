/*
 * Runs as a WorkManager coroutine worker whose doWork runs a block on the IO dispatcher and then
 * always reports success. The class also carries helpers that send an event to the Facebook logger
 * and flatten an event body into a Bundle, and it holds the injected Gson that the event-sending
 * blocks in this package read through the worker.
 */
package app.talvelor.bike.workers

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.event.EventModelData
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import org.json.JSONException

class TrackEventsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var gson: Gson

    var appEventsLogger: AppEventsLogger? = null

    override suspend fun doWork(): Result {
        // Success is returned once this block finishes, whatever it did, so the worker never asks
        // for a retry.
        withContext(Dispatchers.IO, TrackEventsWorkerDoWorkClosure2(this))

        return Result.success()
    }

    internal fun logFacebookEvent(
        eventModelData: EventModelData,
        eventBundle: Bundle?,
    ) {
        try {
            // Hyphens become underscores, so ride-end is logged as ride_end.
            val eventName = eventModelData.evtName.replace("-", "_")
            eventBundle.toString()
            // If appEventsLogger was never set, nothing is logged and no error is raised.
            appEventsLogger?.logEvent(eventName, eventBundle)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: FacebookException) {
            e.printStackTrace()
        }
    }

    // Flattens the serialized event body into a Bundle, using underscores in the keys
    internal fun toBundle(eventName: String?, eventBody: EventBody?): Bundle {
        val bundle = Bundle()
        // A null name, a null body or a null serialization all yield an empty Bundle.
        if (eventName != null) {
            val jsonObject: JsonObject? = eventBody?.serialize(eventName)
            if (jsonObject != null) {
                for ((key, value) in jsonObject) {
                    if (value != null) {
                        bundle.putString(key.replace("-", "_"), value.toString())
                    }
                }
            }
        }
        return bundle
    }
}
