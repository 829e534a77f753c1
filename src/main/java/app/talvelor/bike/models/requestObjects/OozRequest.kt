/*
 * Carries a coordinate pair plus an is_lm flag, false unless set, for Gson.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class OozRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("is_lm") val isLm: Boolean = false,
)
