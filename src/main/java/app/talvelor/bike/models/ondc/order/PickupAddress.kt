/*
 * Holds a pickup point's contact details and coordinates, serializable and Parcelable.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Coordinates are Doubles, and every field is non-null.
 */
@Serializable
@Parcelize
data class PickupAddress(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone_number: String
) : Parcelable
