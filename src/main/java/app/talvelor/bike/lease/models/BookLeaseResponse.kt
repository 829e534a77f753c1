/*
 * Holds the order id and reservation outcome returned by a lease booking, and parcels both values
 * as consecutive ints.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class BookLeaseResponse(
    val order_id: Int,
    val reservation_created: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order_id)
        parcel.writeInt(if (reservation_created) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookLeaseResponse> {
        override fun createFromParcel(parcel: Parcel): BookLeaseResponse {
            return BookLeaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BookLeaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
