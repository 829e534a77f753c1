/*
 * Day-selection settings for a custom plan, read from JSON by Gson and made Parcelable through the
 * Parcelize plugin so Android components can pass them along.
 */
package app.talvelor.bike.models.ltrPlans

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomPlanDetails(
    @SerializedName("default_selected_days")
    var defaultSelectedDays: Int?,
    @SerializedName("ignore_days_list")
    var ignoreDaysList: List<Int>?,
    @SerializedName("minimum_days")
    var minimumDays: Int?,
    @SerializedName("total_days")
    var totalDays: Int?
) : Parcelable
