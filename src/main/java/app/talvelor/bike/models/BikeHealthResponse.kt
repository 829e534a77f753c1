/*
 * Holds a bike's health status as read from a JSON response. Gson maps the snake_case keys through
 * @SerializedName, and Parcelize makes the object Parcelable so it can be put in an Android Bundle
 * or Intent.
 */
package app.talvelor.bike.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Both Boolean
 * flags start as false, but they can still become null if the JSON sends null.
 */
@Parcelize
data class BikeHealthResponse(

    @SerializedName("is_bike_faulty")
    var isBikeFaulty: Boolean? = false,
    @SerializedName("terminal_reset_required")
    var terminalResetRequired: Boolean? = false,
    @SerializedName("dte")
    var dte: String? = null,
    @SerializedName("vehicle_speed")
    var vehicle_speed: Float? = null,
    @SerializedName("ignition_status")
    var ignition_status: Int? = null,
    @SerializedName("wheel_lock_status")
    var wheel_lock_status: Int? = null,
) : Parcelable
