/*
 * Holds the parsed result of attaching a bike: Gson fills the popup fields from snake_case keys,
 * and Parcelize lets the whole object travel in a Bundle or Intent.
 */
package app.talvelor.bike.models.selfBikeAttachModel

import android.os.Parcelable
import app.talvelor.bike.lease.models.LeaseStatusResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfBikeAttachResponseModel(
    @SerializedName("range_popup_details")
    var rangePopupDetails: RangePopupDetails?,
    @SerializedName("show_range_popup")
    var showRangePopup:Boolean?,
    var bikeName:String?=null,
    var leaseStatusResponse:LeaseStatusResponse?=null
) : Parcelable
