/*
 * Carries the server's answer about an in-app feedback popup: the app type, two call-to-action
 * texts with their actions, and whether to show the popup. Gson fills the fields from snake_case
 * JSON keys. As a Parcelable, the object writes five strings and then the optional Boolean in a
 * fixed order, and createFromParcel reads them back in that same order.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackPopupDetailsResponse(
    @SerializedName("app_type") var appType: String?,
    @SerializedName("cta_one_action") var ctaOneAction: String?,
    @SerializedName("cta_one_text") var ctaOneText: String?,
    @SerializedName("cta_two_action") var ctaTwoAction: String?,
    @SerializedName("cta_two_text") var ctaTwoText: String?,
    @SerializedName("show_inapp_popup") var showPopup: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appType)
        parcel.writeString(ctaOneAction)
        parcel.writeString(ctaOneText)
        parcel.writeString(ctaTwoAction)
        parcel.writeString(ctaTwoText)
        // presence flag first, then the value itself
        parcel.writeInt(showPopup?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackPopupDetailsResponse> {
        /**
         * If the first int after the strings is 0, showPopup is null. Otherwise the second int
         * decides, and any nonzero value is read as true.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackPopupDetailsResponse {
            return FeedbackPopupDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedbackPopupDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
