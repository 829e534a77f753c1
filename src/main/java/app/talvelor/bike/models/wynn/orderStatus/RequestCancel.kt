/*
 * Carries an icon, a title and an integer soruce, mapped from JSON by Gson and passed between
 * Android components as a Parcelable whose write and read orders must match.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestCancel(
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("soruce")
    var soruce: Int?,
    @SerializedName("title")
    var title: String?
) : Parcelable {
    /**
     * The nullable Int takes two reads: first a flag, then the value only when the flag is
     * non-zero. The flag read must stay ahead of the value read, since constructor arguments run
     * left to right.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // Presence flag first, then the value when present
        val soruce = this.soruce
        if (soruce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soruce)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestCancel> {
            override fun createFromParcel(parcel: Parcel): RequestCancel {
                return RequestCancel(parcel)
            }

            override fun newArray(size: Int): Array<RequestCancel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
