/*
 * Describes a plan-selection payload that Gson fills from snake_case JSON keys: duration options,
 * a default selected id, header and footer text, discount details, a message, tooltip data and
 * footer call-to-action fields.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

/**
 * Most properties are nullable and mutable, but showToolTip and tooltipText are declared non-null,
 * and ctaFooterStatus is 0 when a Kotlin caller omits it.
 */
data class LtrPlansModel(
    @SerializedName("plan_default_select_id")
    var planDefaultSelectId: Int?,
    @SerializedName("plan_duration_list")
    var planDurationList: ArrayList<PlanDurationX>?,
    @SerializedName("plan_header")
    var planHeader: String?,
    @SerializedName("plan_footer")
    var planFooter: String?,
    @SerializedName("corp_discount_details")
    var corpDiscountDetails: CorpDiscountDetails?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("show_tooltip")
    var showToolTip: Boolean,
    @SerializedName("tooltip_text")
    var tooltipText: String,
    @SerializedName("cta_footer_text")
    val ctaFooterText: String?,
    @SerializedName("cta_footer_status")
    val ctaFooterStatus: Int = 0
)
