/*
 * Hand-written Parcelable for a position fix with latitude, longitude and accuracy, each
 * defaulting to zero.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

data class LastUserLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var location_accuracy: Float = 0F
): Parcelable {
    /**
     * The write order of double, double, float must match the read order in createFromParcel, or
     * the values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(location_accuracy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastUserLocation> {
        /**
         * The constructor arguments read back latitude, longitude and then accuracy, in the same
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): LastUserLocation {
            return LastUserLocation(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat())
        }

        override fun newArray(size: Int): Array<LastUserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
