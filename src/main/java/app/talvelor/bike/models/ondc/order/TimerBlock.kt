/*
 * Carries a nullable completion percentage, is marked for kotlinx serialization, and is made
 * Parcelable by hand. The Parcel constructor reads exactly what writeToParcel writes.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TimerBlock(
    val completion_percentage: Int?
): Parcelable {
    /**
     * Reads a presence flag first. A 0 means null and nothing more is read; any other flag means
     * the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    /**
     * Example: null writes the single int 0, while 75 writes 1 and then 75.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (completion_percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completion_percentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerBlock> = object : Parcelable.Creator<TimerBlock> {
            override fun createFromParcel(parcel: Parcel): TimerBlock {
                return TimerBlock(parcel)
            }

            override fun newArray(size: Int): Array<TimerBlock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
