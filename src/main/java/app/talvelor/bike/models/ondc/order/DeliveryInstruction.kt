/*
 * Carries an order's required drop and pickup instruction text as Parcelable, serializable data.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeliveryInstruction(
    val drop_instruction: String,
    val pickup_instruction: String
): Parcelable
