/*
 * Holds six nullable strings and moves them through an Android Parcel; writeToParcel and
 * createFromParcel use one fixed field order, so the two must change together.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class AllowBleData(
    val title: String?,
    val subTitle: String?,
    val ctaText: String?,
    val ctaAction: String?,
    val ctaBgColor: String?,
    val ctaTextColor: String?
):Parcelable{

    /**
     * writeString also records a null, so a missing field is still null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(ctaText)
        parcel.writeString(ctaAction)
        parcel.writeString(ctaBgColor)
        parcel.writeString(ctaTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllowBleData> {
        /**
         * Reads the six strings by position; adding, removing or reordering a write without
         * mirroring it here shifts every later value into the wrong field.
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
