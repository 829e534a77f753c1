/*
 * Holds a drop point's address, coordinates, contact name and phone; all five fields are required
 * and non-null.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DropAddress(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone_number: String
): Parcelable
