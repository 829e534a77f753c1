/*
 * Carries four nullable KYC display strings and makes them Parcelable so Android can pass them
 * between components. writeToParcel writes them in declaration order, and CREATOR rebuilds an
 * instance through the private Parcel constructor, which reads them back.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

data class KycDetails(
    val title: String?,
    val description: String?,
    val bg_colour: String?,
    val cta_text: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(bg_colour)
        parcel.writeString(cta_text)
    }

    companion object CREATOR : Parcelable.Creator<KycDetails> {
        override fun createFromParcel(parcel: Parcel): KycDetails {
            return KycDetails(parcel)
        }

        override fun newArray(size: Int): Array<KycDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order, or field values silently swap.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
}
