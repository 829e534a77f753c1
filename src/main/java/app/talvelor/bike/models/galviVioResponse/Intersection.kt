/*
 * Model for one intersection of a route response. Gson fills its location list from the "location"
 * key, and the class is Parcelable so it can be passed between Android components. writeToParcel
 * writes the list as a presence flag, then a size, then an optional double for each element.
 * Creator.createFromParcel reads these back in the same order, so the two methods must change
 * together.
 */
package app.talvelor.bike.models.galviVioResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Intersection(
    @SerializedName("location")
    var location: List<Double?>? = ArrayList()
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val location = location
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(location.size)
            for (value in location) {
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

    class Creator : Parcelable.Creator<Intersection> {
        override fun createFromParcel(parcel: Parcel): Intersection {
            var list: ArrayList<Double?>? = null
            // A zero flag means the whole list was null, so list stays null and no size is read.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Example: the list [1.5, null] is read as flag 1, size 2, then flag 1 with
                    // 1.5, then flag 0.
                    list.add(if (parcel.readInt() == 0) null else parcel.readDouble())
                }
            }
            return Intersection(list)
        }

        override fun newArray(size: Int): Array<Intersection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intersection> = Creator()
    }
}
