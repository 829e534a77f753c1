/*
 * Carries an order-details reply that Gson fills from JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 * The nullable nested details and the order id are each preceded by an int flag: 0 for null, 1 for
 * a value.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class OrderDetailsResponse(
    val error_message:String,
    @SerializedName("details")
    val order_details:OrderDetails?,
    @SerializedName("order_id")
    val orderId:Long?,
    val auth_for:String,
    val pickup_address: PickupAddress,
    val drop_address: DropAddress,
    val total_distance_time:String?,
    val time_to_expire:String?,
    val order_status:String?,
    val cta_text_name:String,
    val cancelled_reason:String?,
    @SerializedName("otp_length")
    val otpLength: Int,
    @SerializedName("delivered_time")
    val deliveredTime: String?,
    @SerializedName("order_earning")
    val orderEarning: Double,
    @SerializedName("success")
    val success: Boolean? = null,
):Parcelable{
    companion object {
        /**
         * Android finds this static CREATOR field by reflection when it rebuilds the object, so it
         * must stay a plain JVM field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<OrderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsResponse {
            // Reads mirror writeToParcel step by step. For example, the third read is the order-id
            // flag, and a long follows only when that flag is not 0. A null read for the three
            // non-null strings falls back to "".
            return OrderDetailsResponse(
                parcel.readString() ?:"",
                if (parcel.readInt()==0)null else parcelableCreator<OrderDetails>().createFromParcel(parcel),
                if (parcel.readInt()==0)null else parcel.readLong(),
                parcel.readString() ?:"",
                parcelableCreator<PickupAddress>().createFromParcel(parcel),
                parcelableCreator<DropAddress>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?:"",
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error_message)
        // The reader checks this flag before calling the nested creator, so the nested bytes are
        // skipped when it is 0.
        if(order_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order_details.writeToParcel(parcel, flags)
        }
        if(orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        parcel.writeString(auth_for)
        pickup_address.writeToParcel(parcel, flags)
        drop_address.writeToParcel(parcel, flags)
        parcel.writeString(total_distance_time)
        parcel.writeString(time_to_expire)
        parcel.writeString(order_status)
        parcel.writeString(cta_text_name)
        parcel.writeString(cancelled_reason)
        parcel.writeInt(otpLength)
        parcel.writeString(deliveredTime)
        parcel.writeDouble(orderEarning)
        // writeValue stores a type tag with the value, so a null success comes back as null.
        parcel.writeValue(success)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
