/*
 * Holds one error object read from JSON through Gson's SerializedName keys, with a nested metadata
 * object for payment_id and order_id.
 */
package app.talvelor.bike.models.payu_payment

import com.google.gson.annotations.SerializedName

data class Error(

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("source")
    var source: String? = null,

    @SerializedName("step")
    var step: String? = null,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("metadata")
    var metadata: Metadata? = Metadata()
)
