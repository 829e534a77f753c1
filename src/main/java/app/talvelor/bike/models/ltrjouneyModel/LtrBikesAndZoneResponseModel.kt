/*
 * Holds the bikes and zones returned for a lookup, parsed by Gson and passable through a Parcel.
 * Either list may be null. writeToParcel keeps null apart from empty by writing a presence flag
 * first, and createFromParcel reads that flag before deciding whether a size and elements follow.
 * Elements are delegated to the Bike and Zone parcel methods.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LtrBikesAndZoneResponseModel(
    @SerializedName("bikes")
    val bikes: ArrayList<Bike>?,
    @SerializedName("zones")
    val zones: ArrayList<Zone>?
) : Parcelable {

    // Each list is written as a presence flag, then its size and elements
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0 and no size, so the reader must not expect one.
        if (bikes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bikes.size)
            for (bike in bikes) {
                // Elements are written back to back, so each must be fully read before the next
                // one starts.
                bike.writeToParcel(parcel, flags)
            }
        }
        if (zones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zones.size)
            for (zone in zones) {
                zone.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrBikesAndZoneResponseModel> {
        override fun createFromParcel(parcel: Parcel): LtrBikesAndZoneResponseModel {
            var bikes: ArrayList<Bike>? = null
            // Example: null bikes and two zones give the ints 0, 1, 2 and then the two zones.
            // Reading 0 skips straight to the zones flag.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presized to the count written. A size of 0 yields an empty list, not null.
                bikes = ArrayList(size)
                for (index in 0 until size) {
                    bikes.add(Bike.CREATOR.createFromParcel(parcel))
                }
            }
            var zones: ArrayList<Zone>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                zones = ArrayList(size)
                for (index in 0 until size) {
                    zones.add(Zone.CREATOR.createFromParcel(parcel))
                }
            }
            // A null list stays null and an empty list stays empty, so callers must handle both.
            return LtrBikesAndZoneResponseModel(bikes, zones)
        }

        override fun newArray(size: Int): Array<LtrBikesAndZoneResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
