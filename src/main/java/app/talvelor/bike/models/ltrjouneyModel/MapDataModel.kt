/*
 * Holds two nullable lists for the map, its elements and its bikes, and moves them through Android
 * Parcels. Each item is written and read by its own type's parcel code, and both directions follow
 * the same list order.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

data class MapDataModel(
    val ymax_and_zones: List<MapElement>? = arrayListOf(),
    var bikes: ArrayList<Bike>?,
) : Parcelable {
    // Each list is stored as a presence flag, then its size, then its items
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { hasData ->
            if (hasData != 0) {
                // Reading the size before the items lets the list be pre-sized and exactly that
                // many items read. For example, 1, 2 and then two elements gives a two-item list.
                val size = parcel.readInt()
                ArrayList<MapElement>(size).apply { repeat(size) { add(MapElement.CREATOR.createFromParcel(parcel)) } }
            } else null
        },
        parcel.readInt().let { hasData ->
            if (hasData != 0) {
                val size = parcel.readInt()
                ArrayList<Bike>(size).apply { repeat(size) { add(Bike.CREATOR.createFromParcel(parcel)) } }
            } else null
        }
    ) {
    }

    /**
     * An empty list writes 1 and 0 and reads back as an empty list, while null writes only 0 and
     * reads back as null. The ymax_and_zones block must come before the bikes block to match the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ymax_and_zones == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ymax_and_zones.size)
            ymax_and_zones.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // Copying the mutable property into a local lets the null check smart-cast and keeps the
        // size and the items from one list.
        val bikes = this.bikes
        if (bikes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bikes.size)
            bikes.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapDataModel> {
        override fun createFromParcel(parcel: Parcel): MapDataModel {
            return MapDataModel(parcel)
        }

        override fun newArray(size: Int): Array<MapDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
