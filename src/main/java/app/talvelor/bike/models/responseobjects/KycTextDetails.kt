/*
 * Holds six nullable KYC text and colour strings and makes them Parcelable so Android can pass
 * them between components. CREATOR rebuilds an instance by handing the Parcel to the private
 * constructor, which reads back what writeToParcel wrote.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

data class KycTextDetails(
    val bg_colour: String?,
    val cta_text: String?,
    val description: String?,
    val title: String?,
    val border_colour: String?,
    val sub_title: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor parameter order, which the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg_colour)
        parcel.writeString(cta_text)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(border_colour)
        parcel.writeString(sub_title)
    }

    companion object CREATOR : Parcelable.Creator<KycTextDetails> {
        override fun createFromParcel(parcel: Parcel): KycTextDetails {
            return KycTextDetails(parcel)
        }

        override fun newArray(size: Int): Array<KycTextDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All six fields are strings, so reading them out of write order would swap values instead of
     * failing.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
}
