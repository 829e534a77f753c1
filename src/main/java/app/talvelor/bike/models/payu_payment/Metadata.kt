/*
 * Maps the payment_id and order_id JSON keys of an error's metadata object.
 */
package app.talvelor.bike.models.payu_payment

import com.google.gson.annotations.SerializedName

data class Metadata(

    @SerializedName("payment_id")
    var paymentId: String? = null,

    @SerializedName("order_id")
    var orderId: String? = null
)
