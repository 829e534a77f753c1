/*
 * Maps a rides reply whose data list holds WynnJourney items, with skip, odometer and last-sync
 * fields beside it.
 */
package app.talvelor.bike.models.wynn.responses

import app.talvelor.bike.models.WynnJourney

import com.google.gson.annotations.SerializedName

/**
 * status and skip default to 0 and the other fields default to null.
 */
data class WynnRidesResponse(
        @SerializedName("status") var status: Int = 0,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: ArrayList<WynnJourney>? = null,
        @SerializedName("skip") var skip: Int = 0,
    @SerializedName("odo_reading") var odoReading: Double? = null,
    @SerializedName("last_sync_text") var lastSyncText: String? = null
)
