/*
 * Carries a nullable tag and value string pair across Android Parcel boundaries. The secondary
 * constructor reads the two strings in the same order that writeToParcel writes them, and CREATOR
 * is what the platform calls to rebuild instances.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class RentalCharge(
    var tag: String?,
    var value: String?
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Tag goes first, then value, matching the Parcel constructor. Swapping either side would
     * exchange the two fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalCharge> {
        override fun createFromParcel(parcel: Parcel): RentalCharge {
            return RentalCharge(parcel)
        }

        override fun newArray(size: Int): Array<RentalCharge?> {
            return arrayOfNulls(size)
        }
    }
}
