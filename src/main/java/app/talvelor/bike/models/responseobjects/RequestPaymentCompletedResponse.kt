/*
 * Holds a payment-completed request as read from JSON, with Gson's SerializedName annotations
 * mapping the snake_case keys onto Kotlin properties. It also implements Parcelable so the object
 * can be passed between Android components. The Parcel constructor and writeToParcel must handle
 * the same thirteen fields in the same order and with the same types. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestPaymentCompletedResponse(
        @SerializedName("booking_date")
        var bookingDate: Int = 0,
        @SerializedName("request_id")
        var requestId: Long = 0,
        @SerializedName("hash_id")
        var requestHashId: String?,

        @SerializedName("total_bill")
        var totalBill: Double = 0.0,
        @SerializedName("delivery_mode")
        var deliveryMode: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("subtext")
        var subText: String?,
        @SerializedName("instruction")
        var instruction: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @SerializedName("is_cancellable")
        var isCancellable: Int = 0,

        @SerializedName("payment_required")
        var payment_required: Boolean = false,


        ) : Parcelable {
    /**
     * Reads values by position, so this order must match writeToParcel exactly; swapping, say, the
     * Long and a Double would not throw but would produce wrong values. The final Int becomes
     * payment_required: 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookingDate)
        parcel.writeLong(requestId)
        parcel.writeString(requestHashId)
        parcel.writeDouble(totalBill)
        parcel.writeString(deliveryMode)
        parcel.writeString(status)
        parcel.writeString(subText)
        parcel.writeString(instruction)
        parcel.writeString(address)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(isCancellable)
        // The flag is stored as an Int: true writes 1, which the Parcel constructor turns back
        // into true because 1 != 0.
        parcel.writeInt(if (payment_required) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "RequestPaymentCompletedResponse(bookingDate=$bookingDate, requestId=$requestId, requestHashId=$requestHashId, totalBill=$totalBill, deliveryMode=$deliveryMode, status=$status, subText=$subText, instruction=$instruction, address=$address, latitude=$latitude, longitude=$longitude, isCancellable=$isCancellable, payment_required=$payment_required)"
    }


    /**
     * Android looks up this CREATOR field by name to unparcel the class; newArray only allocates
     * an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<RequestPaymentCompletedResponse> {
        override fun createFromParcel(parcel: Parcel): RequestPaymentCompletedResponse {
            return RequestPaymentCompletedResponse(parcel)
        }

        override fun newArray(size: Int): Array<RequestPaymentCompletedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
