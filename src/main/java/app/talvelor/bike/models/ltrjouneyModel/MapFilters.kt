/*
 * Holds six true-or-false map filter flags and moves them through Android Parcels as ints, 1 for
 * true and 0 for false. They are written and read in declaration order, so the two directions must
 * stay aligned.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

data class MapFilters(
    val having_express_items: Boolean = false,
    val having_dex_items: Boolean = false,
    val having_miracle_items: Boolean = false,
    var having_zone_plus: Boolean = false,
    val having_max_stations: Boolean = false,
    val having_items: Boolean = false
) : Parcelable {
    /**
     * Any non-zero int becomes true. For example, 1,0,0,1,0,0 gives having_express_items and
     * having_zone_plus true and the rest false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * The order here must match the constructor's reads. Swapping two lines would swap those flags
     * on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (having_express_items) 1 else 0)
        parcel.writeInt(if (having_dex_items) 1 else 0)
        parcel.writeInt(if (having_miracle_items) 1 else 0)
        parcel.writeInt(if (having_zone_plus) 1 else 0)
        parcel.writeInt(if (having_max_stations) 1 else 0)
        parcel.writeInt(if (having_items) 1 else 0)
    }

    /**
     * Only ints are written, so no file descriptors need flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapFilters> {
        override fun createFromParcel(parcel: Parcel): MapFilters {
            return MapFilters(parcel)
        }

        override fun newArray(size: Int): Array<MapFilters?> {
            return arrayOfNulls(size)
        }
    }
}
