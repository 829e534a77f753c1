/*
 * Captures List<EventModelData> as a generic type token for Gson.
 */
package app.talvelor.bike.workers

import app.talvelor.bike.models.event.EventModelData
import com.google.gson.reflect.TypeToken

class TrackEventsWorkerDoWorkEventListOfflineClosure2x1x1 : TypeToken<List<EventModelData>>()
