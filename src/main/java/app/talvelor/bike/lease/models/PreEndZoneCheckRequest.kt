/*
 * Request body that Gson serializes with journey id, position, accuracy and an ltr_end flag, which
 * stays false unless the caller sets it.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class PreEndZoneCheckRequest(
    @SerializedName("journey_id")
    val journeyId: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("accuracy")
    val accuracy: Float,
    @SerializedName("ltr_end")
    val ltr_end: Boolean = false
)
