/*
 * Holds one title and value pair and parcels it as two strings, written and read in the same
 * order.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class MandateDetails(
    val title: String,
    val value: String
) : Parcelable {
    /**
     * The non-null assertions throw if either string comes back null, so this only succeeds on
     * parcels holding two non-null strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MandateDetails> {
        override fun createFromParcel(parcel: Parcel): MandateDetails {
            return MandateDetails(parcel)
        }

        override fun newArray(size: Int): Array<MandateDetails?> {
            return arrayOfNulls(size)
        }
    }
}
