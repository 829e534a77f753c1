/*
 * Parcels the texts, colours and second-button settings of a change-payment alert popup.
 * writeToParcel and the Parcel constructor walk the nine fields in the same order. That order is
 * five strings, then the optional cta_two_show, then two strings, then show_cross_button.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class ChangePaymentAlertPopup(
val icon_image: String?,
val title: String?,
val title_color: String?,
val subtitle: String?,
val subtitle_color: String?,
val cta_two_show: Boolean?,
val cta_two_text: String?,
val cta_two_action: String?,
val show_cross_button: Boolean
):Parcelable{
//    parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_image)
        parcel.writeString(title)
        parcel.writeString(title_color)
        parcel.writeString(subtitle)
        parcel.writeString(subtitle_color)
        // nullable boolean: presence flag, then the value
        if (cta_two_show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cta_two_show) 1 else 0)
        }
        parcel.writeString(cta_two_text)
        parcel.writeString(cta_two_action)
        // show_cross_button is non-null, so it takes a single int with no presence flag, 1 meaning
        // true.
        parcel.writeInt(if (show_cross_button) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // A flag of 1 followed by 0 reads back as false, while a flag of 0 alone gives
                // null.
                parcel.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {

    }

    /**
     * The companion object is itself named CREATOR and implements the creator. It therefore serves
     * as the static CREATOR field that Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ChangePaymentAlertPopup> {
        override fun createFromParcel(parcel: Parcel): ChangePaymentAlertPopup {
            return ChangePaymentAlertPopup(parcel)
        }

        override fun newArray(size: Int): Array<ChangePaymentAlertPopup?> {
            return arrayOfNulls(size)
        }
    }
}
