/*
 * Wraps a bike reply read from JSON: the "bike" object goes into requestUnlockModel, alongside a
 * message and a "multilock" error string.
 */
package app.talvelor.bike.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * message has no default, so every Kotlin constructor call must pass it, even if only as null.
 */
@Parcelize
data class BikeResponseData(

        @SerializedName("bike")
    var requestUnlockModel: RequestUnlockModel? = null,
        @SerializedName("message")
        var message: String?,
        @SerializedName("multilock")
    var multiLockError: String? = null

) : Parcelable
