/*
 * Carries three nullable strings through an Android Parcel, written and read in declaration order
 * by writeToParcel and CREATOR.
 */
package app.talvelor.bike.ui.wynn.viewmodels.wynnDeliveryModel

import android.os.Parcel
import android.os.Parcelable

data class OrderItemArray(
    val itemId: String?,
    val itemTitle: String?,
    val itemImage: String?
):Parcelable {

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
         * Also called while reading a WynnValidationItems parcel, so it must consume exactly the
         * three strings writeToParcel wrote, or every following item reads misaligned.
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
