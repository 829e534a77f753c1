/*
 * Holds the location, bike, payment amounts, source type and option values of a token creation
 * request. It extends BaseRequest and round-trips through a Parcel by writing nine values and
 * reading them back in the same order.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

data class TokenCreateRequest(
    val ymax_id: Int,
    val latitude: Double,
    val longitude: Double,
    val bike_name: String?,
    val token_payment: Int,
    val wynn_token_payment: Int,
    var source_type_id: Int,
    val get_info_enabled: Boolean,
    val dte : String? = null
): BaseRequest() , Parcelable {
    /**
     * The ints token_payment, wynn_token_payment and source_type_id are read by position only.
     * Their order here must match writeToParcel, or the values silently trade places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ymax_id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(bike_name)
        parcel.writeInt(token_payment)
        parcel.writeInt(wynn_token_payment)
        // source_type_id is a var, so the value written is whatever it holds when the object is
        // parcelled, not necessarily the one given at construction.
        parcel.writeInt(source_type_id)
        // The boolean is carried as 1 or 0, and the constructor maps any nonzero int back to true.
        parcel.writeInt(if (get_info_enabled) 1 else 0)
        parcel.writeString(dte)
    }

    companion object CREATOR : Parcelable.Creator<TokenCreateRequest> {
        override fun createFromParcel(parcel: Parcel): TokenCreateRequest {
            return TokenCreateRequest(parcel)
        }

        override fun newArray(size: Int): Array<TokenCreateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
