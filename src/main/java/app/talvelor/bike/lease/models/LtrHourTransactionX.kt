/*
 * Gson model for one entry in LtrHourBannerActivePlanResponse's list; hoursLeft arrives as a
 * string while daysLeft is an int.
 */
package app.talvelor.bike.lease.models

import com.google.gson.annotations.SerializedName

data class LtrHourTransactionX(

    @SerializedName("active_status")
    val activeStatus: String,

    @SerializedName("days_left")
    val daysLeft: Int,

    @SerializedName("hours_left")
    val hoursLeft: String,

    @SerializedName("plan_name")
    val planName: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("title")
    val title: String,
)
