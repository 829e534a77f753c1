/*
 * Holds the plan-selection screen payload that Gson maps from JSON, with each snake_case key bound
 * to its camelCase property through SerializedName. Every property is a nullable var, so readers
 * must handle absent values.
 */
package app.talvelor.bike.models.wynn.planSelection

import com.google.gson.annotations.SerializedName

/**
 * The false and 0 defaults apply only when Kotlin code calls this constructor. Gson cannot use
 * them because not every parameter has a default, so a key missing from the JSON leaves that
 * property null.
 */
data class WynnPlanSelectionModel(
    @SerializedName("available_bikes")
    var availableBikes: List<AvailableBike?>?,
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
    @SerializedName("terms_text")
    var termsText: String?,
    @SerializedName("toolbar_title")
    var toolbarTitle: String?,
    @SerializedName("plan_title")
    var planTitle: String?,
    @SerializedName("custom_plan_title")
    var customPlanTitle: String?,
    @SerializedName("error_message")
    var errorMessage: String?,
    @SerializedName("is_wynn_plan")
    var isWynnPlan:Boolean? = false,
    @SerializedName("active_ach")
    var activeAch: Int? = 0
)
