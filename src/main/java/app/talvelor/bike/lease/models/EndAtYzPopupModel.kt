/*
 * Describes a popup with two nullable texts and an optional end timestamp, which Gson fills from
 * the SerializedName keys and which can be passed as a Parcelable. The Parcel layout is string,
 * string, an int flag, then a long only when the flag is 1.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EndAtYzPopupModel(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subtitle: String?,
    @SerializedName("end_timestamp") val endTimestamp: Long?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A leading 0/1 flag marks whether the timestamp is present
        if (endTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimestamp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndAtYzPopupModel> {
        override fun createFromParcel(parcel: Parcel): EndAtYzPopupModel {
            // The flag is read before the long. A 0 gives null and reads no long, so a null
            // timestamp round-trips without reading past the written data.
            return EndAtYzPopupModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EndAtYzPopupModel?> {
            return arrayOfNulls(size)
        }
    }
}
