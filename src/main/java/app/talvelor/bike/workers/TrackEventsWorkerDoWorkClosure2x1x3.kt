/*
 * Sends one event to MoEngage with its body's fields and the stored UTM values as attributes. The
 * body is turned into JSON by the worker's Gson and reparsed with org.json. user_id is then
 * removed, and each remaining top-level key is copied into a Properties object. The four UTM
 * strings are read from the registration preferences. Any exception on this path is caught and
 * logged, so the event is dropped rather than failing the caller.
 */
package app.talvelor.bike.workers

import android.content.SharedPreferences
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.event.EventModelData
import app.talvelor.bike.util.LocalStorage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

internal class TrackEventsWorkerDoWorkClosure2x1x3(
    private val eventModelData: EventModelData,
    private val worker: TrackEventsWorker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("sendToMoEngage ${eventModelData.evtName}")
        val context = worker.applicationContext
        val properties = Properties()

        try {
            if (eventModelData.eventBody != null) {
                Timber.d("eventModelData.eventBody != null ${eventModelData.evtName}")
                val jsonString = worker.gson?.toJson(eventModelData.eventBody)
                var jsonObject: JSONObject? = null
                var convertedActionTypes: JSONArray? = null

                if (jsonString != null) {
                    jsonObject = JSONObject(jsonString)
                    // Key names are captured before user_id is removed, so the loop below still
                    // meets user_id in this list; the has check skips it.
                    convertedActionTypes = jsonObject?.names()
                }

                if (jsonObject?.has("user_id") == true) jsonObject.remove("user_id")
                if (jsonObject != null) {
                    if (convertedActionTypes != null) {
                        for (i in 0 until convertedActionTypes.length()) {
                            val key = convertedActionTypes.getString(i)
                            if (jsonObject.has(key)) {
                                // Values go in as org.json types, so a nested object is passed as
                                // a JSONObject rather than flattened.
                                properties.addAttribute(key, jsonObject[key])
                            }
                        }
                    }
                }
            }

            val localStorage = LocalStorage.getInstance(context)
            val utmSource = localStorage.regPrefs.getString("UTM_SOURCE", null)
            val regPrefs: SharedPreferences = localStorage.regPrefs
            // A missing preference passes null as the attribute value.
            properties.addAttribute("utm_source", utmSource)
            properties.addAttribute("utm_medium", regPrefs.getString("UTM_MEDIUM", null))
            properties.addAttribute("utm_campaign", regPrefs.getString("UTM_CAMPAIGN", null))
            properties.addAttribute("utm_content", regPrefs.getString("UTM_CONTENT", null))

            YuluConsumerApplication.getInstance().applicationContext
            MoEAnalyticsHelper.trackEvent(context, eventModelData.evtName, properties)

        } catch (e: Exception) {
            Timber.d("e: Exception ${eventModelData.evtName}")
            e.printStackTrace()
        }
    }
}
