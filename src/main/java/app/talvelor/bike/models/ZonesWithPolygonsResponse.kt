/*
 * Bundles polygons and zones with three flags, parsed from JSON and carried as a Parcel.
 * writeToParcel writes each list as its size followed by its elements inline, then both flags as 1
 * or 0, then the nullable user_outside_oz value. createFromParcel must read that same sequence,
 * using each size as the element count.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.newbikelocationresponse.Polygon
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2

import com.google.gson.annotations.SerializedName

data class ZonesWithPolygonsResponse(
    var polygons: List<Polygon>,
    var zones: List<ZoneDetailV2>,
    var drawPathAfterZonePlots: Boolean = false,
    var throughNotAtYZPopup: Boolean = false,
    @SerializedName("user_outside_oz")
    val userOutsideOz: Boolean? = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(polygons.size)
        for (polygon in polygons) {
            // Elements are written inline with no class marker, so the reader must know their type
            // and calls Polygon.CREATOR directly.
            polygon.writeToParcel(parcel, flags)
        }
        parcel.writeInt(zones.size)
        for (zone in zones) {
            zone.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (drawPathAfterZonePlots) 1 else 0)
        parcel.writeInt(if (throughNotAtYZPopup) 1 else 0)
        // A presence flag, followed by the value only when present
        if (userOutsideOz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userOutsideOz is a val, so it is smart-cast to Boolean here. For example, null
            // writes 0, true writes 1 then 1, and false writes 1 then 0.
            parcel.writeInt(if (userOutsideOz) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<ZonesWithPolygonsResponse> {
        override fun createFromParcel(parcel: Parcel): ZonesWithPolygonsResponse {
            return parcel.run {
                val polygonCount = readInt()
                val polygons = ArrayList<Polygon>(polygonCount)
                for (index in 0 until polygonCount) {
                    polygons.add(Polygon.CREATOR.createFromParcel(this))
                }
                val zoneCount = readInt()
                val zones = ArrayList<ZoneDetailV2>(zoneCount)
                for (index in 0 until zoneCount) {
                    zones.add(ZoneDetailV2.CREATOR.createFromParcel(this))
                }
                // Kotlin evaluates the arguments left to right, so the flags are read in write
                // order. The second readInt for userOutsideOz runs only when the presence int is
                // nonzero.
                ZonesWithPolygonsResponse(
                    polygons,
                    zones,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ZonesWithPolygonsResponse?> {
            return arrayOfNulls(size)
        }


    }
}
