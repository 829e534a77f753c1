/*
 * Carries a feedback type id, a mobility type id and a feedback action string for a request that
 * extends BaseRequest, with a Gson key for each property. Both ids may be null, so parceling puts
 * a leading flag before each one, and createFromParcel checks that flag before reading a value.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class UpdateNpsNotifyCountRequest(
    @SerializedName("feedback_type_id")
    var feedBackTypeId: Int?,
    @SerializedName("mobility_type_id")
    var mobilityTypeId: Int?,
    @SerializedName("feedback_actions")
    var feedbackAction: String?
): BaseRequest() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val feedBackTypeId = this.feedBackTypeId
        // createFromParcel reads one int and, only when it is nonzero, reads a second int as the
        // id, so a null id must produce just the single 0 written below.
        if (feedBackTypeId != null) {
            CommonUtils.writeInteger(parcel, 1, feedBackTypeId)
        }else{
            parcel.writeInt(0)
        }
        val mobilityTypeId = this.mobilityTypeId
        if (mobilityTypeId != null) {
            CommonUtils.writeInteger(parcel, 1, mobilityTypeId)
        }else{
            parcel.writeInt(0)
        }

        // Written last, after both id slots, to match the order in which createFromParcel reads.
        parcel.writeString(feedbackAction)
    }
    companion object CREATOR : Parcelable.Creator<UpdateNpsNotifyCountRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateNpsNotifyCountRequest {
            return UpdateNpsNotifyCountRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateNpsNotifyCountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
