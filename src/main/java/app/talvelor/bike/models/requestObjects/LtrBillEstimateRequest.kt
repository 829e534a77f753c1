/*
 * Carries a location, a bike category and group, a rental length in days and two click flags for a
 * bill estimate, and flattens them into an Android Parcel so the request can pass between
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Each nullable coordinate is preceded by an int presence marker.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

data class LtrBillEstimateRequest(
    var latitude: Double?,
    var longitude: Double?,
    val bike_category: Int,
    val bike_group: Int,
    val days: Int,
    var show_recommendation_click : Boolean,
    var manual_click : Boolean,
): BaseRequest(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A lone 0 marker means null, and a 1 marker is followed by the double. For example, a
        // null latitude with a longitude of 12.5 writes 0, 1, 12.5.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeInt(bike_category)
        parcel.writeInt(bike_group)
        parcel.writeInt(days)
        // Booleans are written as the ints 1 or 0 and read back as "!= 0", so any nonzero value
        // becomes true.
        parcel.writeInt(if (show_recommendation_click) 1 else 0)
        parcel.writeInt(if (manual_click) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrBillEstimateRequest> {
        override fun createFromParcel(parcel: Parcel): LtrBillEstimateRequest {
            // Kotlin evaluates the arguments left to right, so the reads follow the constructor
            // order, which is also the write order. Reordering either side shifts every later
            // field.
            return LtrBillEstimateRequest(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LtrBillEstimateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
