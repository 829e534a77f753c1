/*
 * Holds a maneuver's coordinate list, which Gson maps from the "location" key into the longLat
 * property, and makes it Parcelable. The parcel layout matches Intersection's: a list presence
 * flag, the size, then a flag and an optional double for each element. createFromParcel must read
 * them in exactly that order. Unlike Intersection, longLat defaults to null rather than to an
 * empty list.
 */
package app.talvelor.bike.models.galviVioResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Maneuver(
    @SerializedName("location")
    var longLat: List<Double?>? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val longLat = longLat
        if (longLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(longLat.size)
            for (value in longLat) {
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(value)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Maneuver> {
        override fun createFromParcel(parcel: Parcel): Maneuver {
            var list: ArrayList<Double?>? = null
            if (parcel.readInt() != 0) {
                // The size is written only when the list is present, so it is read only after a
                // nonzero flag.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else parcel.readDouble())
                }
            }
            return Maneuver(list)
        }

        override fun newArray(size: Int): Array<Maneuver?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Maneuver> = Creator()
    }
}
