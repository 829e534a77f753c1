/*
 * Carries one amount card's two flags and four texts through a Parcel. The booleans are written as
 * the ints 1 or 0, and any nonzero int reads back as true.
 */
package app.talvelor.bike.models.wynn_payments.split_amount_selection

import android.os.Parcel
import android.os.Parcelable

data class AmountCardData(
    val is_changable: Boolean,
    val is_pay: Boolean,
    val sub_title: String,
    val title: String,
    val view_option_text: String,
    val view_option_url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_changable) 1 else 0)
        parcel.writeInt(if (is_pay) 1 else 0)
        parcel.writeString(sub_title)
        parcel.writeString(title)
        parcel.writeString(view_option_text)
        parcel.writeString(view_option_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountCardData> {
        override fun createFromParcel(parcel: Parcel): AmountCardData {
            // The arguments are read in constructor order, which matches the write order. All four
            // strings are non-null, so a null at any of those slots throws at !!.
            return AmountCardData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AmountCardData?> {
            return arrayOfNulls(size)
        }
    }
}
