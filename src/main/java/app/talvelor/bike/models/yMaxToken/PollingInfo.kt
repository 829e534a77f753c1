/*
 * Holds three polling settings and lets Android pass them between components by writing them to a
 * Parcel and reading them back.
 */
package app.talvelor.bike.models.yMaxToken

import android.os.Parcel
import android.os.Parcelable

data class PollingInfo(
    val polling_enabled: Boolean,
    val polling_time_interval: Long,
    val polling_end_time: Long
): Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them. Any nonzero int becomes true,
     * so the 1 written for true and the 0 written for false round-trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (polling_enabled) 1 else 0)
        parcel.writeLong(polling_time_interval)
        parcel.writeLong(polling_end_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollingInfo> {
        override fun createFromParcel(parcel: Parcel): PollingInfo {
            return PollingInfo(parcel)
        }

        override fun newArray(size: Int): Array<PollingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
