/*
 * Holds distance and time thresholds, in meters and seconds, parsed from a JSON string.
 */
package app.talvelor.bike.models.ooznudges

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class OozNudgePollingConfig(
    @SerializedName("DIST_THRESHOLD_METERS")
    val distanceMeters: Int,
    @SerializedName("TIME_THRESHOLD_SECONDS")
    val timeSeconds: Long
) {
    companion object {
        fun fromJson(jsonData: String): OozNudgePollingConfig {
            // The cast throws if CommonUtils.fromJson returns null or an object of another type.
            return CommonUtils.fromJson(OozNudgePollingConfig::class.java, jsonData) as OozNudgePollingConfig
        }
    }
}
