/*
 * Holds the order id that Gson writes under the key order_id.
 */
package app.talvelor.bike.models.ondc.order

import com.google.gson.annotations.SerializedName

data class UpdatePreparationApiRequest(
    @SerializedName("order_id")
    val orderId: Long?
)
