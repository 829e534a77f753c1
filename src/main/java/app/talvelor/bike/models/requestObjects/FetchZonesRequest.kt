/*
 * Holds a map position, an optional bike category and a map-items flag, and writes them to an
 * Android Parcel that CREATOR reads back. Both sides must keep the same field order, because a
 * Parcel is read by position, not by name.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

data class FetchZonesRequest(
    var latitude : Double,
    var longitude : Double,
    var bike_category: Int?,
    var showMapItems : Boolean = true
) : BaseRequest(){
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FetchZonesRequest> = object : Parcelable.Creator<FetchZonesRequest> {
            // A zero flag yields a null category and skips the value read, so the next int read is
            // showMapItems.
            override fun createFromParcel(parcel: Parcel) = FetchZonesRequest(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0)

            override fun newArray(size: Int): Array<FetchZonesRequest?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Nullable value: a presence flag, then the value itself
        val bike_category = this.bike_category
        if (bike_category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bike_category)
        }
        parcel.writeInt(if(showMapItems) 1 else 0)
    }
}
