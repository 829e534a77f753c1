/*
 * Describes one file in a KYC upload: what it is for, its local content Uri, the URL to upload to,
 * and its name and display type. It is Parcelable so it can be passed between screens. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package app.talvelor.bike.models.kycVerification

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycFile(
    @SerializedName("for_what")
    var forWhat: String? = null,
    @SerializedName("uri")
    var fileUri: Uri?= null,
    @SerializedName("upload_url")
    var uploadUrl: String? = null,
    @SerializedName("nat_id")
    var nat_id: Int? = null,
    @SerializedName("view_type")
    var view_type: String? = null,
    @SerializedName("file_name")
    var fileName: String? = null
): Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(KycFile::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the constructor above, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forWhat)
        // writeParcelable accepts null, so a missing Uri needs no flag of its own.
        parcel.writeParcelable(fileUri, flags)
        parcel.writeString(uploadUrl)
        // Presence flag before the nullable id
        nat_id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(view_type)
        parcel.writeString(fileName)
    }

    companion object CREATOR : Parcelable.Creator<KycFile> {
        override fun createFromParcel(parcel: Parcel): KycFile {
            return KycFile(parcel)
        }

        override fun newArray(size: Int): Array<KycFile?> {
            return arrayOfNulls(size)
        }
    }
}
