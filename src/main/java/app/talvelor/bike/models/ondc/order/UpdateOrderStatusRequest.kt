/*
 * Describes a request to change an order's status, with optional location, OTP, image, auth
 * purpose and order id under Gson key names; otp is sent under the key encryptedOtp. It crosses a
 * Parcel field by field. Each nullable number is preceded by a 0/1 presence flag, and strings are
 * written directly.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateOrderStatusRequest(
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("order_status")
    val orderStatus: String?,
    @SerializedName("encryptedOtp")
    val otp: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("auth_for")
    val authFor: String? = null,
    @SerializedName("order_id")
    val orderId:Long? = 0

) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: latitude, longitude, the four strings,
     * then the order id. A 0 flag yields null for that number and skips its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null latitude and a longitude of 12.5 write 0, then 1, then 12.5.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(orderStatus)
        parcel.writeString(otp)
        parcel.writeString(imageUrl)
        parcel.writeString(authFor)
        // orderId defaults to 0, not null, so a request built without it writes flag 1 and then 0.
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateOrderStatusRequest> = object : Parcelable.Creator<UpdateOrderStatusRequest> {
            override fun createFromParcel(parcel: Parcel): UpdateOrderStatusRequest {
                return UpdateOrderStatusRequest(parcel)
            }

            override fun newArray(size: Int): Array<UpdateOrderStatusRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
