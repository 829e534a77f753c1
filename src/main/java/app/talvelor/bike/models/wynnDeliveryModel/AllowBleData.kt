/*
 * Carries six nullable text fields that Gson fills from snake_case JSON keys, and lets Android
 * pass them between components through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel stores values by position only.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AllowBleData(
    @SerializedName(value = "title")
    var title: String?,
    @SerializedName(value = "sub_title")
    var subTitle: String?,
    @SerializedName(value = "cta_text")
    var ctaText: String?,
    @SerializedName(value = "cta_action")
    var ctaAction: String?,
    @SerializedName(value = "cta_bg_color")
    var ctaBgColor: String?,
    @SerializedName(value = "cta_text_color")
    var ctaTextColor: String?,
) : Parcelable {

    /**
     * Writes fields in constructor order; a null string is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(ctaText)
        parcel.writeString(ctaAction)
        parcel.writeString(ctaBgColor)
        parcel.writeString(ctaTextColor)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllowBleData> {
        /**
         * Each readString fills the next constructor parameter, so adding or reordering a field
         * requires changing both methods together.
         */
        override fun createFromParcel(parcel: Parcel): AllowBleData {
            return AllowBleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AllowBleData?> {
            return arrayOfNulls(size)
        }
    }
}
