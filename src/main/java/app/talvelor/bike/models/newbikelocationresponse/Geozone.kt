package app.talvelor.bike.models.newbikelocationresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One vertex of a zone polygon; either coordinate may be missing. */
data class Geozone(
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("long")
    var long: Double? = null,
) : Parcelable {
    // Each coordinate is a presence flag followed by the value only when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val lat = this.lat
        if (lat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val long = this.long
        if (long == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(long)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Geozone> {
        override fun createFromParcel(parcel: Parcel): Geozone = Geozone(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Geozone?> = arrayOfNulls(size)
    }
}
