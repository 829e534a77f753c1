/*
 * Describes one line of a sale order for display: text, icon address, colours, a clickable switch
 * and an optional item count. Parcel writing and reading visit the nine fields in the same order.
 * The Boolean and the nullable Int use int encodings that both sides must agree on.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcel
import android.os.Parcelable

data class SaleOrderItem(
    val order_line_id: String?,

    var saleOrderId: String?,
    var title: String?,
    var sub_title: String?,
    var icon_url: String?,
    var is_clickable: Boolean,
    var title_colour: String?,
    var sub_title_colour: String?,
    var item_count: Int?): Parcelable {
    /**
     * Any non-zero int reads back as true. The last argument reads a presence flag before its
     * value, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_line_id)
        parcel.writeString(saleOrderId)
        parcel.writeString(title)
        parcel.writeString(sub_title)
        parcel.writeString(icon_url)
        parcel.writeInt(if (is_clickable) 1 else 0)
        parcel.writeString(title_colour)
        parcel.writeString(sub_title_colour)
        // Presence flag first, then the value when present
        val item_count = this.item_count
        // For example, an item_count of 3 writes 1 and then 3, while null writes only 0, so the
        // reader makes no second read.
        if (item_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(item_count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleOrderItem> {
            override fun createFromParcel(parcel: Parcel): SaleOrderItem {
                return SaleOrderItem(parcel)
            }

            override fun newArray(size: Int): Array<SaleOrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
