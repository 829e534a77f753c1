/*
 * Describes the vehicle introduction screen: a header, a nullable list of bikes, and a nullable
 * flag for a cross button, all parsed by Gson. writeToParcel puts a presence marker before each
 * nullable part. The parcel constructor and readBikeList read the same markers back in the same
 * order.
 */
package app.talvelor.bike.models.vehicleIntroductionModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VehicleIntroductionModel(
    @SerializedName("bike_list")
    val bikeList: ArrayList<Bike?>?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("show_cross_button")
    val showCrossButton: Boolean?
) : Parcelable {
    /**
     * For example, bikeList [bike, null], header "H" and showCrossButton true are written as 1, 2,
     * 1, then the bike's three strings, then 0, then "H", then 1, 1.
     */
    constructor(parcel: Parcel) : this(
        readBikeList(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    // Nullable values are preceded by an int marker: 0 for null, 1 for present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = bikeList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so that readBikeList can size its list and know how many
            // entries to read.
            parcel.writeInt(list.size)
            for (bike in list) {
                if (bike == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // The bike's strings are written inline, with no marker of their own.
                bike.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(header)
        val crossButton = showCrossButton
        if (crossButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (crossButton) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleIntroductionModel> {
        override fun createFromParcel(parcel: Parcel): VehicleIntroductionModel {
            return VehicleIntroductionModel(parcel)
        }

        override fun newArray(size: Int): Array<VehicleIntroductionModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Rebuilds the list written by writeToParcel. A leading 0 gives null, and a size of 0
         * gives an empty list.
         */
        private fun readBikeList(parcel: Parcel): ArrayList<Bike?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Bike?>(size)
            for (i in 0 until size) {
                // Each entry's marker decides between a null slot and a bike read through
                // Bike.CREATOR.
                list.add(if (parcel.readInt() == 0) null else Bike.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
