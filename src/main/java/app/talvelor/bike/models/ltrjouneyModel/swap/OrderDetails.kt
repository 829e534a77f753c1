/*
 * Gson model of an order's amount and request ids. Only assessmentRequestId is nullable, and
 * payment_required defaults to false.
 */
package app.talvelor.bike.models.ltrjouneyModel.swap

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("request_id")
    var requestId: Long,
    @SerializedName("assessment_request_id")
    var assessmentRequestId: Long?,
    @SerializedName("payment_required")
    var payment_required: Boolean = false,
)
