/*
 * Uses the same parcel layout as ZoneDistance, but the list holds map LatLng points, and as a data
 * class it also gets equals, hashCode and copy from its three fields. Fields are written and read
 * in one fixed order: distance, duration, a 0/1 null flag, the size, then each point.
 */
package app.talvelor.bike.models.newbikelocationresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class ZoneDistanceV2(
    var distance: String? = null,
    var duration: Double = 0.0,
    var listOfLatLngBounds: List<LatLng>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneDistanceV2> = Creator()
    }

    class Creator : Parcelable.Creator<ZoneDistanceV2> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ZoneDistanceV2 {
            val distance = parcel.readString()
            val duration = parcel.readDouble()
            val listOfLatLngBounds: ArrayList<LatLng?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<LatLng?>(size)
                for (i in 0 until size) {
                    // Each point is read with this class's class loader because writeParcelable
                    // stored it together with its class name.
                    list.add(parcel.readParcelable<LatLng>(ZoneDistanceV2::class.java.classLoader))
                }
                list
            }
            // The list is built as ArrayList<LatLng?> to match readParcelable's nullable result,
            // then cast unchecked to the field's type.
            return ZoneDistanceV2(distance, duration, listOfLatLngBounds as List<LatLng>?)
        }

        override fun newArray(size: Int) = arrayOfNulls<ZoneDistanceV2>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(distance)
            writeDouble(duration)
            if (listOfLatLngBounds == null) {
                writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(listOfLatLngBounds!!.size)
                for (latLng in listOfLatLngBounds!!) {
                    parcel.writeParcelable(latLng, flags)
                }
            }
        }
    }
}
