/*
 * Holds an amount and an optional autopay reference so they can be passed between Android
 * components as a Parcelable. Writing and reading both go int first, then string.
 */
package app.talvelor.bike.models.autoPay

import android.os.Parcel
import android.os.Parcelable

data class CreateAutoPayRequestData(
    val amount: Int,
    val autopay_ref_id: String?
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order; a null reference survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(autopay_ref_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAutoPayRequestData> {
        override fun createFromParcel(parcel: Parcel): CreateAutoPayRequestData {
            return CreateAutoPayRequestData(parcel)
        }

        override fun newArray(size: Int): Array<CreateAutoPayRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
