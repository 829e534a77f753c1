/*
 * Holds the failure flag and error text of a tracking-event reply; errorStr maps to the error key.
 */
package app.talvelor.bike.models.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TrackEventResponseBody (
    @SerializedName("failed") val failed : Boolean? = null,
    @SerializedName("error") val errorStr : String? = null
)
