/*
 * Request body carrying an action id and app type. Gson serializes it to JSON under the
 * SerializedName keys, and it can also be passed through a Parcel. Parceling writes the int id and
 * then the string, and the private constructor reads them back in that order.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class AppFeedbackActionLogRequest(
    @SerializedName("action_id")
    var actionId: Int,
    @SerializedName("app_type")
    var appType: String?
) : BaseRequest() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionId)
        parcel.writeString(appType)
    }

    companion object CREATOR : Parcelable.Creator<AppFeedbackActionLogRequest> {
        override fun createFromParcel(parcel: Parcel): AppFeedbackActionLogRequest {
            return AppFeedbackActionLogRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppFeedbackActionLogRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reading the string before the int would misalign the parcel and produce wrong values for
     * both fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )
}
