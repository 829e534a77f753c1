/*
 * One route step that Gson parses from snake_case keys, made Parcelable so it can travel in a
 * Bundle or Intent. writeToParcel writes the fields in constructor order and nests each
 * Intersection and the Maneuver through their own writeToParcel. Creator.createFromParcel reads
 * the values back by position into the Step constructor. The parcel carries no field names, so any
 * field that is added, removed or reordered must be changed the same way on both sides, or every
 * later value is misread.
 */
package app.talvelor.bike.models.galviVioResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Step(
    @SerializedName("intersections")
    var intersections: List<Intersection?>? = ArrayList(),
    @SerializedName("driving_side")
    var drivingSide: String? = null,
    @SerializedName("geometry")
    var geometry: String? = null,
    @SerializedName("duration")
    var duration: Double? = null,
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("weight")
    var weight: Double? = null,
    @SerializedName("mode")
    var mode: String? = null,
    @SerializedName("maneuver")
    var maneuver: Maneuver? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val intersections = intersections
        if (intersections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intersections.size)
            for (intersection in intersections) {
                if (intersection == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Intersection data is written inline with no length prefix, so the reader
                    // must call Intersection.CREATOR at exactly this point in the stream.
                    intersection.writeToParcel(parcel, flags)
                }
            }
        }
        // Parcel.writeString accepts null itself, so strings need no presence flag here, unlike
        // the nullable doubles.
        parcel.writeString(drivingSide)
        parcel.writeString(geometry)
        writeNullableDouble(parcel, duration)
        writeNullableDouble(parcel, distance)
        parcel.writeString(name)
        writeNullableDouble(parcel, weight)
        parcel.writeString(mode)
        val maneuver = maneuver
        if (maneuver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maneuver.writeToParcel(parcel, flags)
        }
    }

    /**
     * Uses the same flag-then-value pattern as the list elements, and createFromParcel reads it
     * back with an inline readInt test.
     */
    private fun writeNullableDouble(parcel: Parcel, value: Double?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            var list: ArrayList<Intersection?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else Intersection.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are evaluated left to right, which gives the read order that matches
            // writeToParcel: intersections, drivingSide, geometry, duration, distance, name,
            // weight, mode, maneuver.
            return Step(
                list,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) Maneuver.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = Creator()
    }
}
