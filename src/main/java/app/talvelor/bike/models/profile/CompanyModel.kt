/*
 * Wraps a titled list of CompanyItem options. It parcels the title, then the item count, then each
 * item through CompanyItem's own writer, and the parcel constructor rebuilds the list from that
 * count.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable

data class CompanyModel(
    val title:String?,
    var list: ArrayList<CompanyItem>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<CompanyItem>(size).apply {
                // Each item is read in place from the same parcel, since items follow the count
                // with no separators; a count of 0 gives an empty list.
                repeat(size) { add(CompanyItem.CREATOR.createFromParcel(parcel)) }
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

    companion object CREATOR : Parcelable.Creator<CompanyModel> {
        override fun createFromParcel(parcel: Parcel): CompanyModel {
            return CompanyModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyModel?> {
            return arrayOfNulls(size)
        }
    }
}
