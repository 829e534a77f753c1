/*
 * Parcels six nullable strings in declaration order; it is also written nested inside
 * WynnOrderDeliveryModel's parcel, behind a presence flag.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class WelcomeData(
    val title:String?,
    val subTitle: String?,
    val ctaText: String?,
    val ctaAction: String?,
    val ctaBgColor: String?,
    val ctaTextColor: String?
):Parcelable{

    /**
     * writeString records nulls too, so a missing field stays null after being read back.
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

    companion object CREATOR : Parcelable.Creator<WelcomeData> {
        /**
         * Order must mirror writeToParcel exactly; swapping two reads would silently exchange
         * values such as ctaBgColor and ctaTextColor.
         */
        override fun createFromParcel(parcel: Parcel): WelcomeData {
            return WelcomeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WelcomeData?> {
            return arrayOfNulls(size)
        }
    }
}
