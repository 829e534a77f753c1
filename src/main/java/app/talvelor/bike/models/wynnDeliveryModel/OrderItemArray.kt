/*
 * Holds one item's id, title and image as nullable strings read by Gson from item_* JSON keys, and
 * can be passed through a Parcel. The write and read methods must keep the same field order,
 * because a Parcel has no field names.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemArray(
    @SerializedName(value = "item_id")
    var itemId: String?,
    @SerializedName(value = "item_title")
    var itemTitle: String?,
    @SerializedName(value = "item_image")
    var itemImage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemTitle)
        parcel.writeString(itemImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemArray> {
        /**
         * Reads the three strings back in write order: id, title, then image.
         */
        override fun createFromParcel(parcel: Parcel): OrderItemArray {
            return OrderItemArray(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderItemArray?> {
            return arrayOfNulls(size)
        }
    }
}
