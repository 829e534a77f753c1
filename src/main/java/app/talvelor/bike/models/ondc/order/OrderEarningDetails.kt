/*
 * Holds one order's earning summary for JSON decoding and Parcelable passing between Android
 * components.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * verification_code is the only nullable field, and order_earning is kept as text rather than as a
 * number.
 */
@Serializable
@Parcelize
data class OrderEarningDetails(
    val order_id: Int,
    val order_items: List<String>,
    val timer_blocks: List<CompletionPercentage>,
    val verification_code: String?,
    val currency: String,
    val currency_symbol: String,
    val order_earning: String,
    val order_status: String
) : Parcelable
