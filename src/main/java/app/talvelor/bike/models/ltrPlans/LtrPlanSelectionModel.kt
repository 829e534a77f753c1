/*
 * Holds the JSON payload for an LTR plan selection screen: the bikes to list, button, terms and
 * title texts, redirect URLs with their in-app flags, and out-of-hours data, each filled by Gson
 * from the snake_case key named in its SerializedName annotation.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves it null; the true
 * defaults of inApp and ctaUrlInApp apply only when Kotlin code calls this constructor and leaves
 * those arguments out.
 */
data class LtrPlanSelectionModel(
    @SerializedName("available_bikes")
    var availableBikes: MutableList<AvailableBike>?,
    @SerializedName("button_color")
    var buttonColor: String?,
    @SerializedName("button_text")
    var buttonText: String?,
    @SerializedName("enable_next_button")
    var enableNextButton: Boolean?,
    @SerializedName("terms_redirect_text")
    var termsRedirectText: String?,
    @SerializedName("terms_redirect_url")
    var termsRedirectUrl: String?,
    @SerializedName("in_app")
    var inApp: Boolean? = true,
    @SerializedName("cta_url")
    var ctaUrl: String?,
    @SerializedName("cta_url_in_app")
    var ctaUrlInApp: Boolean? = true,
    @SerializedName("terms_text")
    var termsText: String?,
    @SerializedName("toolbar_title")
    var toolbarTitle: String?,
    @SerializedName("plan_title")
    var planTitle: String?,
    @SerializedName("select_vehicle_title")
    var selectVehicleTitle: String?,
    @SerializedName("custom_plan_title")
    var customPlanTitle: String?,
    @SerializedName("error_message")
    var errorMessage: String?,
    @SerializedName("outside_operational_hours")
    var outsideOperationalHours: Boolean?,
    @SerializedName("outside_operational_hours_data")
    var outsideOperationalHoursData: OutsideOperationalHoursData?,
    @SerializedName("button_action")
    var buttonAction: String?
)
