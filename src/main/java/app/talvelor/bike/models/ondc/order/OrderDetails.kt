/*
 * Holds one order's details (code, earnings, delivery instructions, timer blocks and item
 * strings), each nullable and parcelable.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson fills order_earning_details from the key earning; order_code is a var, so it can be
 * reassigned after parsing.
 */
@Serializable
@Parcelize
data class OrderDetails(
    var order_code: String?,
    @SerializedName("earning") val order_earning_details: OrderEarningDetails?,
    val delivery_instructions: DeliveryInstruction?,
    val timer_blocks: List<TimerBlock>?,
    val order_items: List<String>?
) : Parcelable
