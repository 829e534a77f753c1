/*
 * Carries an optional image string and a required title through a Parcel, written and read in that
 * order.
 */
package app.talvelor.bike.models.wynn_payments.split_amount_selection

import android.os.Parcel
import android.os.Parcelable

data class InstructionCard(
    val image: String?,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructionCard> {
        override fun createFromParcel(parcel: Parcel): InstructionCard {
            // A null image round-trips as null, but a null title throws at !!.
            return InstructionCard(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstructionCard?> {
            return arrayOfNulls(size)
        }
    }

}
