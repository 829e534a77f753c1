/*
 * Wraps a status string and optional order details. It writes them to a Parcel as the string, a
 * 0/1 flag, and then the details' own fields inline.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateOrderStatusResponse(
    @SerializedName("order_status")
    var orderStatus:String?,
    val details:UpdateOrderDetails?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else UpdateOrderDetails(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderStatus)
        // The flag is needed because details is nullable; with 0, nothing follows.
        parcel.writeInt(if(details==null)0 else 1)
        details?.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateOrderStatusResponse> = object :
            Parcelable.Creator<UpdateOrderStatusResponse> {
            override fun createFromParcel(parcel: Parcel): UpdateOrderStatusResponse {
                return UpdateOrderStatusResponse(parcel)
            }

            override fun newArray(size: Int): Array<UpdateOrderStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
