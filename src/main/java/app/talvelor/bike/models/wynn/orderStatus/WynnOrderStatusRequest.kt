/*
 * Carries order and order-line IDs plus a latitude and longitude for an order-status request; both
 * coordinates default to 0.0.
 */
package app.talvelor.bike.models.wynn.orderStatus

import com.google.gson.annotations.SerializedName

class WynnOrderStatusRequest (
    @SerializedName("order_id")
    var order_id: String? = null,
    @SerializedName("order_line_id")
    var order_line_id: String? = null,
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0
)
