/*
 * Holds one selectable gender option and parcels it as its id, then its title, then its selection
 * flag stored as an int.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable

data class GenderItem(
    val gender_id: Int = 0,
    val gender_title: String? = "",
    var is_selected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender_id)
        parcel.writeString(gender_title)
        parcel.writeInt(if (is_selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenderItem> {
        override fun createFromParcel(parcel: Parcel): GenderItem {
            // Reading is done inside the creator rather than a secondary constructor, but it
            // follows writeToParcel's order, and any nonzero flag int becomes true.
            return GenderItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GenderItem?> {
            return arrayOfNulls(size)
        }
    }
}
