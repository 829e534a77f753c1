/*
 * Holds a title and an optional list of OrderItemArray entries. createFromParcel reads back the
 * title, the flag and the count, then calls OrderItemArray's CREATOR that many times to rebuild
 * the list.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class WynnValidationItems(
    val title:String? = null,
    val orderItemArray: ArrayList<OrderItemArray>?= null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // presence flag, then the item count and each item
        if (orderItemArray == null) {
            // An empty list writes 1 and then a count of 0, so it reads back as an empty list, not
            // null.
            parcel.writeInt(0)
        } else {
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
            val title = parcel.readString()
            val orderItemArray = parcel.readInt().let {
                if (it== 0){
                    null
                }else{
                    // The count sizes the ArrayList and bounds the loop; e.g. flag 1 and count 2
                    // read two items of three strings each.
                    val size = parcel.readInt()
                    val list = ArrayList<OrderItemArray>(size)
                    for (i in 0 until size) {
                        list.add(OrderItemArray.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            return WynnValidationItems(title, orderItemArray)
        }

        override fun newArray(size: Int): Array<WynnValidationItems?> {
            return arrayOfNulls(size)
        }
    }
}
