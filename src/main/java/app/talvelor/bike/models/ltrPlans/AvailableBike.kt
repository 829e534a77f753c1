/*
 * Gson-mapped bike category offered for long-term plans, with its ids, name, icon, plan list and
 * the day counts for the default and custom duration choices. customPlanTitle and days are typed
 * non-null, but Gson does not enforce Kotlin nullability, so a missing key can still leave them
 * null at runtime.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class AvailableBike (
    @SerializedName("bike_category")
    var bikeCategory:Int?,

    @SerializedName("bike_group")
    var bikeGroup:Int?,

    @SerializedName("category_name")
    var categoryName:String?,

    @SerializedName("default_custom_selected_days")
    var defaultCustomSelectedDays: Int?,

    @SerializedName("default_selected_days")
    var defaultSelectedDays: Int?,

    @SerializedName("icon_url")
    var iconUrl:String?,

    @SerializedName("minimum_days_for_custom_selection")
    var minimumDaysForCustomSelection: Int?,

    @SerializedName("plans")
    var plans:ArrayList<Plan>?,

    @SerializedName("total_days_for_custom_selection")
    var totalDaysForCustomSelection: Int?,

    @SerializedName("custom_plan_title")
    var customPlanTitle :String,

    @SerializedName("days")
    var days: ArrayList<Int>,

    @SerializedName("show_duration_tabs")
    var showDurationTabs: Boolean?
)
