/*
 * Carries a token id, a status code, the rider's position, an optional bike name and an integer
 * flag as a request body, parcelled field by field in a fixed order that CREATOR reads back in the
 * same sequence.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

data class TokenUpdateRequest(
    val token_id: Long,
    val status_code: String,
    val latitude: Double,
    val longitude: Double,
    val bike_name: String?,
    val is_diy_app: Int
): BaseRequest(){

    /**
     * Any change to this order or to a field's type must be mirrored in createFromParcel, or every
     * later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(token_id)
        parcel.writeString(status_code)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(bike_name)
        parcel.writeInt(is_diy_app)
    }



    companion object CREATOR : Parcelable.Creator<TokenUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): TokenUpdateRequest {
            return TokenUpdateRequest(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TokenUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }


}
