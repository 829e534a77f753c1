/*
 * Describes a Gson-parsed plan list: a header and message, a list of durations with a default
 * selection id, and optional nudge and billing-cycle data.
 */
package app.talvelor.bike.models.wynn.planSelection

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.ltrPlans.PlanDurationX

import com.google.gson.annotations.SerializedName

/**
 * The duration list is a mutable ArrayList whose entries may be null, so consumers should skip
 * null items.
 */
data class WynnPlansModel(
    @SerializedName("plan_default_select_id")
    var planDefaultSelectId: Int?,
    @SerializedName("plan_duration_list")
    var planDurationList: ArrayList<PlanDurationX?>?,
    @SerializedName("plan_header")
    var planHeader: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("switch_pack_nudge")
    var switchPackNudge: String?,
    @SerializedName("billing_cycle_info")
    var billingCycleInfo: LtrNudgeAlertResponse?,

)
