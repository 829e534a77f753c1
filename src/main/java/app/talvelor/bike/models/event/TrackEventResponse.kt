/*
 * Models a tracking-event reply: a numeric status plus an optional body, both null when missing.
 */
package app.talvelor.bike.models.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TrackEventResponse (
    @SerializedName("status") val status : Int? = null,
    @SerializedName("body") val body : TrackEventResponseBody? = null
)
