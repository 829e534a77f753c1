/*
 * Gson fills one zone outline, and Parcel carries it between Android components; each vertex is
 * written and read by Geozone's own parcel methods, so the writer and the reader stay in step.
 */
package app.talvelor.bike.models.newbikelocationresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One zone outline: its vertices in drawing order, as read from "geozone". */
data class Polygon(
    @SerializedName("geozone")
    var geozone: List<Geozone>? = null,
) : Parcelable {
    // A presence flag, then the count and the vertices
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val geozone = this.geozone
        // A null list writes only flag 0 and comes back null, while an empty list writes 1 and
        // count 0 and comes back empty, so the two cases stay distinct.
        if (geozone == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(geozone.size)
            geozone.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Polygon> {
        override fun createFromParcel(parcel: Parcel): Polygon = Polygon(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Geozone>(size).apply { repeat(size) { add(Geozone.createFromParcel(parcel)) } }
            }
        )

        override fun newArray(size: Int): Array<Polygon?> = arrayOfNulls(size)
    }
}
