/*
 * Holds a payload of rating, nudge, popup, battery-swap, token and journey fields in one
 * Parcelable data class, so it can be written to a Parcel. Gson uses each snake_case property name
 * as its JSON key, while the camelCase properties are bound to their keys through @SerializedName.
 */
package app.talvelor.bike.lease.models

import android.os.Parcelable
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingNudge
import app.talvelor.bike.models.responseobjects.DistanceCoveredData
import app.talvelor.bike.models.responseobjects.EndRentalPopupDetails
import app.talvelor.bike.models.responseobjects.UpcomingPlanResponse
import app.talvelor.bike.models.responseobjects.YmaxBatteryNudge
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LtrNudgeAndInfoModel(
    var show_rating: Boolean? = false,
    var rating_type_id: Int? = null,
    var entity_id: Int? = null,
    var ymax_battery_nudge: YmaxBatteryNudge? = null,
    var bike_swap_banner_details: BikeSwapBannerDetails?,
    var vehicle_swap_nudge: VehicleSwapNudge?,
    var penalty_refund_nudge: LtrLandingNudge?,
    var distance_covered_data: DistanceCoveredData? = null,
    val in_app_notification_data:InAppNotification? = null,
    var popup_api: Boolean? = null,
    var token_created: Boolean = false,
    var token_ymax_id: Long = 0L,
    var battery_percentage:Double? = null,
    var request_id: Int = 0,
    var ymax_request: Boolean = false,
    var estimated_distance_range : String? = null,
    var free_swap_available: Boolean = false,
    var token_system_enable: Boolean = false,
    var distance_left: DistanceLeftData? = null,
    var ltr_active: Boolean? = null,
    var upcoming_plan_response: UpcomingPlanResponse? = null,
    @SerializedName("end_rental_popup")
    val endRentalPopUp : EndRentalPopupDetails?,
    @SerializedName("show_intro_popup")
    var showIntroPopup : Boolean,
    @SerializedName("intro_popup_data")
    var introPopupData : IntroPopupData? = null,
    @SerializedName("end_at_yz_nudge")
    val endAtYzNudgeModel: EndAtYzNudgeModel?,
    @SerializedName("end_at_yz_popup")
    var endAtYzPopupModel: EndAtYzPopupModel?,
    var hasOpenJourneyCheck: Boolean = false,
    var show_in_app_notification: Boolean = false,
    var checkForBatterySwapStatus: Boolean = true
) : Parcelable
