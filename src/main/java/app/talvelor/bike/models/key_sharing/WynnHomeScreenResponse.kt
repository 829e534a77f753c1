/*
 * Holds three nullable lists of parcelable items and lets the whole object travel through an
 * Android Parcel. The secondary constructor and writeToParcel handle the lists in the same fixed
 * order, both through the companion's list helpers, because a Parcel is read back strictly in the
 * order it was written.
 */
package app.talvelor.bike.models.key_sharing

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WynnHomeScreenResponse(
    var my_wynn: ArrayList<MyWynn>?,
    val my_wynn_shared: ArrayList<MyWynnShared>?,
    val shared_with_me: ArrayList<SharedWithMe>?
) : Parcelable {
    /**
     * Must read the lists in the same order that writeToParcel writes them; swapping either side
     * misreads every later value.
     */
    constructor(parcel: Parcel) : this(
        readNullableList(parcel, parcelableCreator<MyWynn>()),
        readNullableList(parcel, parcelableCreator<MyWynnShared>()),
        readNullableList(parcel, parcelableCreator<SharedWithMe>())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableList(parcel, my_wynn, flags)
        writeNullableList(parcel, my_wynn_shared, flags)
        writeNullableList(parcel, shared_with_me, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnHomeScreenResponse> {
        override fun createFromParcel(parcel: Parcel): WynnHomeScreenResponse {
            return WynnHomeScreenResponse(parcel)
        }

        override fun newArray(size: Int): Array<WynnHomeScreenResponse?> {
            return arrayOfNulls(size)
        }

        // A list is stored as a presence flag (0 for null, 1 otherwise), its size, then its items.
        private fun writeNullableList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    // Items carry no type tag, so the reader must supply the matching creator for
                    // the element type.
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Example: the values 1, 2 and two items give a two-item list; 1 then 0 gives an empty
         * list, while a lone 0 gives null.
         */
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var index = 0
            while (index != size) {
                list.add(creator.createFromParcel(parcel))
                index++
            }
            return list
        }
    }
}
