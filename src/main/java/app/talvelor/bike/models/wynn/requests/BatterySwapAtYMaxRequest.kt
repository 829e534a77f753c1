/*
 * Carries location, bike and display options for a request, serialized by Gson under the annotated
 * JSON names, and lets the object pass between Android components as a Parcelable. writeToParcel
 * and the CREATOR's createFromParcel must handle the fields in the same order, because a Parcel is
 * read back one value at a time with no field names.
 */
package app.talvelor.bike.models.wynn.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BatterySwapAtYMaxRequest(
    @SerializedName("source")
    val source: String = "",

    @SerializedName("latitude")
    var latitude: Double=0.0,

    @SerializedName("longitude")
    var longitude: Double=0.0,

    @SerializedName("bike_name")
    var bikeName: String?=null,

    @SerializedName("show_expired")
    var showExpired: Boolean = true,

    @SerializedName("show_wynn")
    var showWynn: Boolean?=null,

    @SerializedName("showMapItems")
    var isShowMapItems: Boolean = true,

    @SerializedName("reservation_id")
    var reservationID: String? = null,

    @SerializedName("token_seen_timestamp")
    var tokenSeenTimestamp: Long =0L,

    @SerializedName("screen_path")
    var screenPath: String? = null,

    @SerializedName("ref")
    var ref: String? = null,

    @SerializedName("vehicle_id")
    var vehicleId: String? = null
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(bikeName)
        // Booleans go into the parcel as ints, 1 for true and 0 for false, and are read back as
        // true for any value other than 0.
        parcel.writeInt(if (showExpired) 1 else 0)
        // presence flag, followed by the value only when present
        parcel.writeInt(if (showWynn == null) 0 else 1)
        // When showWynn is null, nothing follows the 0 flag, so the reader must not take a second
        // int in that case.
        showWynn?.let { parcel.writeInt(if(it) 1 else 0)}
        parcel.writeInt(if (isShowMapItems) 1 else 0)
        parcel.writeString(reservationID)
        parcel.writeLong(tokenSeenTimestamp)
        parcel.writeString(screenPath)
        parcel.writeString(ref)
        parcel.writeString(vehicleId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatterySwapAtYMaxRequest> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; a null source string becomes
         * "". For showWynn, a flag of 0 gives null with no further read, while 1 followed by 0
         * gives false.
         */
        override fun createFromParcel(parcel: Parcel): BatterySwapAtYMaxRequest {
            return BatterySwapAtYMaxRequest(
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Array slots start as null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<BatterySwapAtYMaxRequest?> {
            return arrayOfNulls(size)
        }
    }
}
