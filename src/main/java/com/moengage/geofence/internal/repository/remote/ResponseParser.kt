/*
 * Turns one server JSON object into a GeoCampaign. It maps the transition name to a Play Services
 * geofence constant and reads the position, radius and timing fields. It returns null when parsing
 * fails or when a dwell entry has no delay. The companion separately checks whether a raw response
 * string reports success.
 */
package com.moengage.geofence.internal.repository.remote

import com.google.android.gms.location.Geofence
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.GeoCampaign
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "Geofence_3.0.0_ResponseParser"

class ResponseParser(@JvmField val sdkInstance: SdkInstance) {

    fun campaignFromJson(json: JSONObject): GeoCampaign? {

        try {
            // Only the lowercase strings enter, exit and dwell are accepted; anything else throws
            // and ends in the null return below.
            val transitionTypeInt = when (json.getString("transitionType")) {
                "enter" -> Geofence.GEOFENCE_TRANSITION_ENTER

                "exit" -> Geofence.GEOFENCE_TRANSITION_EXIT

                "dwell" -> Geofence.GEOFENCE_TRANSITION_DWELL

                else -> throw IllegalArgumentException("Not a valid transition type")
            }

            val latitude = json.getDouble("lat")
            val longitude = json.getDouble("lng")
            val location = GeoLocation(latitude, longitude)
            val radius = json.getDouble("distance")
            val expiry: Long = json.optInt("expiry", -1).toLong()
            // A missing ldelay becomes -1, the marker the dwell check below rejects.
            val loiteringDelay: Int = json.optInt("ldelay", -1)
            val responsiveness: Int = json.optInt("responsiveness_time")
            val geoId = json.getString("geoId")
            val campaignId: String = json.optString("cid")
            // Prefixes geoId with the app id, so appId abc and geoId g1 give abc_g1.
            val uniqueId = "${sdkInstance.appConfig.appId}_${json.getString("geoId")}"
            val campaign = GeoCampaign(
                transitionTypeInt, location, radius.toFloat(), expiry, loiteringDelay,
                responsiveness, geoId, campaignId, uniqueId
            )

            // A dwell geofence without a loitering delay is not usable
            if (transitionTypeInt == Geofence.GEOFENCE_TRANSITION_DWELL && loiteringDelay == -1) {
                return null
            }
            return campaign
        } catch (e: Exception) {
            sdkInstance.logger.log(
                LogLevel.ERROR,
                e
            ) { "$TAG campaignFromJson() : " }
            return null
        }
    }

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun isSuccessResponse(responseString: String?): Boolean {
            // Null, empty or whitespace-only input counts as failure without any parsing.
            if (responseString.isNullOrBlank()) {
                return false
            }

            // Malformed JSON or a missing result key throws JSONException to the caller; only the
            // exact value OK counts as success.
            val response = JSONObject(responseString)
            return "OK" == response.getString("result")
        }
    }
}
