/*
 * Holds the vehicle photo screen's state and parcels it by hand. The Parcel constructor must read
 * fields in the same order writeToParcel writes them, and CREATOR sends unparceling through that
 * constructor.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo

data class VehiclePhotosUiState(
    val headerTitle: String? = "",
    val photoInfoList: List<VehiclePhotoInfo> = emptyList(),
    val photosUploadSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val isPhotoNeeded: Boolean = true,
    val photoUploadError: String? = ""
) : Parcelable {
    /**
     * The list is rebuilt by reading its count and then that many items through
     * VehiclePhotoInfo.CREATOR. For example, a count of 2 reads two items before the boolean
     * flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        List(parcel.readInt()) { VehiclePhotoInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        // List is written as its size followed by each item
        parcel.writeInt(photoInfoList.size)
        for (photoInfo in photoInfoList) {
            photoInfo.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (photosUploadSuccess) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isPhotoNeeded) 1 else 0)
        parcel.writeString(photoUploadError)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclePhotosUiState> {
        override fun createFromParcel(parcel: Parcel): VehiclePhotosUiState {
            return VehiclePhotosUiState(parcel)
        }

        override fun newArray(size: Int): Array<VehiclePhotosUiState?> {
            return arrayOfNulls(size)
        }
    }
}
