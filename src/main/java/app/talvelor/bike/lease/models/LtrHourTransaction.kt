/*
 * Gson model for one transaction entry: an amount string, a date and a reservation id as longs,
 * and a title.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class LtrHourTransaction(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("date")
    val date: Long,

    @SerializedName("reservation_id")
    val reservationId: Long,

    @SerializedName("title")
    val title: String,
)
