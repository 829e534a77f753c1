/*
 * Holds a title and an optional list of order items, parsed by Gson and parcelled by hand.
 * writeToParcel writes the title, then a presence flag, then the item count and each item, and the
 * Parcel constructor reads them back in that exact order. For example, after the title, two items
 * produce 1, 2, item, item; a null list produces just 0; an empty list produces 1, 0.
 */
package app.talvelor.bike.models.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WynnValidationItems(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("order_item_array")
    var orderItemArray: ArrayList<OrderItemArray>? = null

):Parcelable {
    // The list is written as a presence flag, then its size, then each item
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<OrderItemArray>(size)
            repeat(size) { list.add(OrderItemArray.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The local copy lets the compiler smart-cast the mutable property to non-null inside the
        // else branch.
        val orderItemArray = orderItemArray
        if (orderItemArray == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemArray.size)
            for (item in orderItemArray) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnValidationItems> {
        override fun createFromParcel(parcel: Parcel): WynnValidationItems {
            return WynnValidationItems(parcel)
        }

        override fun newArray(size: Int): Array<WynnValidationItems?> {
            return arrayOfNulls(size)
        }
    }
}
