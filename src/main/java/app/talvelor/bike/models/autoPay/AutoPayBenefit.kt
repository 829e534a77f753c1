/*
 * Holds one benefit entry, an icon string and a title, and moves it through an Android Parcel; the
 * write and read sides must keep the same field order.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class AutoPayBenefit(
    val left_icon: String?,
    val title: String?,
) : Parcelable {
    class Creator : Parcelable.Creator<AutoPayBenefit> {
        override fun createFromParcel(parcel: Parcel): AutoPayBenefit {
            // The first string read becomes left_icon and the second becomes title, matching the
            // order in writeToParcel.
            return AutoPayBenefit(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AutoPayBenefit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPayBenefit> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(left_icon)
        dest.writeString(title)
    }
}
