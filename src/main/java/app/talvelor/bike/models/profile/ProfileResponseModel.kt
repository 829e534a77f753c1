/*
 * Bundles a user's details and statistics and parcels both. The user goes through Java
 * serialization, and the statistics go through their own Parcelable code behind a presence flag.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.User

data class ProfileResponseModel(
    val user_details: User?,
    val user_statistics: UserStatistics?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as User?,
        if (parcel.readInt() == 0) null else UserStatistics.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because writeSerializable is used, User must implement Serializable, and
        // readSerializable's result is cast back to User? on reading.
        parcel.writeSerializable(user_details)
        if (user_statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user_statistics.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProfileResponseModel {
            return ProfileResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
