/*
 * Holds a distance string, a duration and an optional list of Step values, and flattens them into
 * an Android Parcel and back. writeToParcel and Creator.createFromParcel must keep the same field
 * order: distance, duration, a 0/1 presence flag, then the list size and each Step.
 */
package app.talvelor.bike.models.newbikelocationresponse

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.galviVioResponse.Step

class ZoneDistance(
    var distance: String?,
    var duration: Double = 0.0,
    var listOfLatLngBounds: List<Step>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneDistance> = Creator()
    }

    class Creator : Parcelable.Creator<ZoneDistance> {
        override fun createFromParcel(parcel: Parcel): ZoneDistance {
            val distance = parcel.readString()
            val duration = parcel.readDouble()
            // A 0 flag means the list was null when written. Any other value is followed by the
            // size and that many Step entries, read with Step.CREATOR in the order
            // step.writeToParcel wrote them.
            val listOfLatLngBounds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Step>(size)
                for (i in 0 until size) {
                    list.add(Step.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ZoneDistance(distance, duration, listOfLatLngBounds)
        }

        override fun newArray(size: Int) = arrayOfNulls<ZoneDistance>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distance)
        parcel.writeDouble(duration)
        if (listOfLatLngBounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listOfLatLngBounds!!.size)
            for (step in listOfLatLngBounds!!) {
                step.writeToParcel(parcel, flags)
            }
        }
    }
}
