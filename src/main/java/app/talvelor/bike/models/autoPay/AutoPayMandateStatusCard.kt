/*
 * Carries four optional strings for a mandate status card (image, title, subtitle and colour) and
 * moves them through an Android Parcel. writeToParcel and Creator handle the strings by position,
 * so both must list them in one order.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class AutoPayMandateStatusCard(
    val left_image: String?,
    val title: String?,
    val subtitle: String?,
    val colour: String?,
) : Parcelable {

    class Creator : Parcelable.Creator<AutoPayMandateStatusCard> {
        override fun createFromParcel(parcel: Parcel): AutoPayMandateStatusCard {
            // The four reads map in turn to left_image, title, subtitle and colour, so a new field
            // needs a read here and a write below at the same position.
            return AutoPayMandateStatusCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AutoPayMandateStatusCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPayMandateStatusCard> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(left_image)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(colour)
    }
}
