/*
 * Refers to a swap request by its id, with a state id, a position and optional event data.
 */
package app.talvelor.bike.models.diyModels

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName sets Gson's snake_case JSON key for a camelCase property.
 */
data class UpdateSwapRequest(
    @SerializedName("event_data")
    val eventData: EventData?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("state_id")
    val stateId: Int,

    )
