/*
 * Models one city (name, geozone, id, optional image URL, coordinates) and makes it Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order, because parcel values
 * are read back by position.
 */
package app.talvelor.bike.models.newHomePage.mapsAndZone

import android.os.Parcel
import android.os.Parcelable

data class CityList(
    val city: String,
    val geozone_name: String,
    val id: Int,
    val image_url: String?,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(geozone_name)
        parcel.writeInt(id)
        parcel.writeString(image_url)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CityList> {
        override fun createFromParcel(parcel: Parcel): CityList {
            // The !! on the first two reads throws if city or geozone_name come back null; only
            // image_url may stay null.
            return CityList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CityList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityList> = Creator()
    }
}
