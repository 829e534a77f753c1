/*
 * Holds five values (two ints, two strings and a long) and writes them to an Android Parcel by
 * hand. The CREATOR companion rebuilds instances through the Parcel constructor.
 */
package app.talvelor.bike.models.corpIntegration

import android.os.Parcel
import android.os.Parcelable

data class VehicleHandoverResponse(
    var otp_flow: Int,
    var phone: String,
    var phone_country_code: String,
    var retry_otp_enabled: Int,
    var otp_retry_interval: Long

) : Parcelable {
    /**
     * Reads int, string, string, int, long in the same order that writeToParcel writes them, so
     * reordering either side shifts every later value. The !! throws a NullPointerException if a
     * null string is read, though writeToParcel only writes the non-null phone fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(otp_flow)
        parcel.writeString(phone)
        parcel.writeString(phone_country_code)
        parcel.writeInt(retry_otp_enabled)
        parcel.writeLong(otp_retry_interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleHandoverResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleHandoverResponse {
            return VehicleHandoverResponse(parcel)
        }

        override fun newArray(size: Int): Array<VehicleHandoverResponse?> {
            return arrayOfNulls(size)
        }
    }
}
