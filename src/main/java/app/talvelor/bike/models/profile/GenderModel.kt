/*
 * Wraps a titled list of GenderItem options and parcels it as the title, the item count, then each
 * item in turn. The parcel constructor rebuilds the list by reading that many items.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable

data class GenderModel(
    val title:String?,
    val list: ArrayList<GenderItem>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<GenderItem>(size).apply {
                // No per-item marker is written, so the list holds only non-null entries; for
                // example, a count of 2 reads exactly two id/title/flag groups.
                repeat(size) { add(GenderItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenderModel> {
        override fun createFromParcel(parcel: Parcel): GenderModel {
            return GenderModel(parcel)
        }

        override fun newArray(size: Int): Array<GenderModel?> {
            return arrayOfNulls(size)
        }
    }
}
