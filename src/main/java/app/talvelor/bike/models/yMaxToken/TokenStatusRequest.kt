/*
 * Carries the rider's position, an optional bike name and an optional reservation id as a request
 * body, and flattens them into a Parcel and back so the object can pass between Android
 * components; writeToParcel and CREATOR must agree on field order.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

data class TokenStatusRequest(
    val latitude: Double,
    val longitude: Double,
    val bike_name: String?,
    var reservation_id: String? = null
) :BaseRequest() {

    /**
     * Writes two doubles and then two nullable strings; a null bike_name or reservation_id is
     * written as a null string and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(bike_name)
        parcel.writeString(reservation_id)
    }



    companion object CREATOR : Parcelable.Creator<TokenStatusRequest> {
        override fun createFromParcel(parcel: Parcel): TokenStatusRequest {
            return TokenStatusRequest(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
