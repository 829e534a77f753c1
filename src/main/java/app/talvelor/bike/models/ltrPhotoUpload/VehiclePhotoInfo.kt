/*
 * Holds one vehicle photo slot: the label, icon, view type and event image id mapped from JSON,
 * plus local upload state (local URI, remote file name, progress). Parcelable lets it pass between
 * Android components. writeToParcel and CREATOR.createFromParcel must agree on field order and on
 * the flag encoding of the nullable numbers.
 */
package app.talvelor.bike.models.ltrPhotoUpload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehiclePhotoInfo(
    @SerializedName("label") val label: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("view_type") val viewType: Int?,
    @SerializedName("event_image_id") val eventImageId: Long?,

    var localUri: String? = null,
    val remoteFileName: String? = null,
    val uploadProgress: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(iconUrl)
        // nullable values are preceded by a presence flag
        viewType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // The flag is written with writeInt but the value with writeLong, which matches the
        // readInt-then-readLong pair in createFromParcel. For example, an id of 42 writes 1 then
        // 42L, while null writes only 0.
        eventImageId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(localUri)
        parcel.writeString(remoteFileName)
        parcel.writeInt(uploadProgress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehiclePhotoInfo> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them, so reordering one side
         * alone shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) = VehiclePhotoInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<VehiclePhotoInfo?> = arrayOfNulls(size)
    }
}
