/*
 * Carries a notify-me flag and an optional message between Android components as a Parcelable,
 * writing and reading the fields in the same fixed order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class LtrNotifyMeModel(
    var notification_added: Boolean,
    var notification_message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as an int, 1 for true and 0 for false; createFromParcel maps any nonzero value
        // back to true.
        parcel.writeInt(if (notification_added) 1 else 0)
        parcel.writeString(notification_message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrNotifyMeModel> {
        override fun createFromParcel(parcel: Parcel): LtrNotifyMeModel {
            return LtrNotifyMeModel(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LtrNotifyMeModel?> {
            return arrayOfNulls(size)
        }
    }


}
