/*
 * Carries the inputs for fetching one order's details: a language, optional coordinates and an
 * order id that defaults to 0.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson reads and writes orderId under the key order_id, while kotlinx.serialization ignores that
 * annotation and keeps orderId.
 */
@Serializable
@Parcelize
data class OrderDetailRequest(
    val language: String,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("order_id")
    val orderId: Long = 0
) : Parcelable
