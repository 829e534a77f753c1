/*
 * Gson-mapped holder of the text and button values for a billing cycle; it is not Parcelable.
 */
package app.talvelor.bike.models.wynn.planSelection

import com.google.gson.annotations.SerializedName

data class BillingCycleInfo(
    @SerializedName("title_text")var titleText: String?,
    @SerializedName("sub_text")var subText: String?,
    @SerializedName("btn_text")var btnText: String?,
    @SerializedName("btn_color")var btnColor: String?
)
