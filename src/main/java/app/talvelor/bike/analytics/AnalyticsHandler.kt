package app.talvelor.bike.analytics

import android.content.Context
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends an event with its EventParams through the app's event log (YuluConsumerApplication.
 * logEventJson, which queues it for TrackEventsWorker): "event_type", "screen_type" and "tags",
 * then the extra properties.
 */
object AnalyticsHandler {
    @JvmStatic
    fun v2(context: Context, eventName: String, params: EventParams) {
        val builder = JsonObjectBuilder()
        if (params.eventType.isNotEmpty()) {
            builder.put("event_type", params.eventType)
        }
        if (params.screenType.isNotEmpty()) {
            builder.put("screen_type", params.screenType)
        }
        if (params.tags.isNotEmpty()) {
            builder.put("tags", JsonArray(params.tags.map { JsonPrimitive(it) }))
        }
        params.properties(builder)
        (context.applicationContext as? YuluConsumerApplication ?: YuluConsumerApplication.getInstance())
            ?.logEventJson(eventName, builder.build())
    }
}
