/*
 * Wraps the list of destination zones and parcels it as a count followed by each zone's own parcel
 * form; createFromParcel reads the count and rebuilds that many zones with the ZoneDetailV2
 * creator.
 */
package app.talvelor.bike.models.yuluZone

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2

data class DestinationZonesResponse(

    var destination_zones: List<ZoneDetailV2> = ArrayList()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each zone in order
        parcel.writeInt(destination_zones.size)
        for (zone in destination_zones) {
            // Zones are written without class information, so the reader must already know the
            // element type, which is why CREATOR calls ZoneDetailV2.CREATOR directly.
            zone.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DestinationZonesResponse> {
        override fun createFromParcel(parcel: Parcel): DestinationZonesResponse {
            // For two zones the parcel holds 2 and then two zone records; a count of 0 yields an
            // empty list.
            val size = parcel.readInt()
            val list = ArrayList<ZoneDetailV2>(size)
            for (i in 0 until size) {
                list.add(ZoneDetailV2.CREATOR.createFromParcel(parcel))
            }
            return DestinationZonesResponse(list)
        }

        override fun newArray(size: Int): Array<DestinationZonesResponse?> {
            return arrayOfNulls(size)
        }
    }


}
