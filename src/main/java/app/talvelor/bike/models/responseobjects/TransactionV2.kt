/*
 * Holds one transaction record decoded by Gson, with each field bound to the JSON key named in its
 * SerializedName annotation. Amounts, dates and status values stay as raw strings, so any parsing
 * or formatting happens in the code that reads them.
 */
package app.talvelor.bike.models.responseobjects

import com.google.gson.annotations.SerializedName

/**
 * Fields typed with a question mark accept a null value, and the camelCase fields at the end
 * differ from their snake_case JSON keys only through the annotation.
 */
data class TransactionV2(
    @SerializedName("payment_id")
    val payment_id: String,
    @SerializedName("transaction_type")
    val transaction_type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sub_type")
    val sub_type: String,
    @SerializedName("journey_id") // can be null
    val journey_id: String?, // can be null
    @SerializedName("direction")
    val direction: String,
    @SerializedName("total_amount")
    val total_amount: String,
    @SerializedName("date_time")
    val date_time: String,
    @SerializedName("bike_category")
    val bike_category: Int,
    @SerializedName("txn_status")
    val txn_status: String?,
    @SerializedName("txn_id")
    val txn_id: String?,
    @SerializedName("img_url")
    val img_url: String,
    @SerializedName("clr_code")
    val clr_code: String?,
    @SerializedName("title_color")
    val title_color: String?,
    @SerializedName("reservation_request_id")
    val reservationRequestId: String?,
    @SerializedName("reservation_id")
    val reservationId: String?,
    @SerializedName("can_open_ltr_details")
    val canOpenLtrDetails: String?
)
