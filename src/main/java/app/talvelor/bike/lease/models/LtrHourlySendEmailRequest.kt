/*
 * Request body naming a request id and a reservation id, sent by Gson under its snake_case keys
 * and Parcelable for passing between Android components.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class LtrHourlySendEmailRequest(

    @SerializedName("request_id")
    val requestId: Int,

    @SerializedName("reservation_id")
    val reservationId: Long,
) : BaseRequest(), Parcelable {
    /**
     * Reads an int then a long, matching writeToParcel; swapping the order or the types would
     * corrupt both values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestId)
        parcel.writeLong(reservationId)
    }

    companion object CREATOR : Parcelable.Creator<LtrHourlySendEmailRequest> {
        override fun createFromParcel(parcel: Parcel): LtrHourlySendEmailRequest =
            LtrHourlySendEmailRequest(parcel)

        override fun newArray(size: Int): Array<LtrHourlySendEmailRequest?> =
            arrayOfNulls(size)
    }
}
