/*
 * Carries a required request id plus an optional action id and an optional reservation id. Gson
 * serializes it to JSON, and it is copied through a Parcel by hand. On read, each optional field
 * is preceded by an int marker, where 0 means the value is null.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class ReservationAndRequestModel(
    @SerializedName("request_id")
    var requestId: Int = 0,
    @SerializedName("action_id")
    var action_id: Int? = null,
    @SerializedName("reservation_id")
    var reservationId: Long? = null,
) : BaseRequest() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestId)
        // A null action id is written as a single 0. createFromParcel reads that 0 back as null
        // and consumes no further value.
        if (action_id == null) {
            parcel.writeInt(0)
        } else {
            action_id?.let { CommonUtils.writeInteger(parcel, 1, it) }
        }
        if (reservationId == null) {
            parcel.writeInt(0)
        } else {
            reservationId?.let { CommonUtils.writeLong(parcel, 1, it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationAndRequestModel> {
        override fun createFromParcel(parcel: Parcel): ReservationAndRequestModel {
            return ReservationAndRequestModel(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
            )
        }

        override fun newArray(size: Int): Array<ReservationAndRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
