/*
 * Holds the format, play duration in seconds, id, URL and type of a document returned by the
 * server. Gson maps it from JSON, and it is copied through a Parcel field by field. The three
 * string fields are nullable, and writeString and readString carry a null through unchanged.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResourceDetail(
    @SerializedName("document_format") val resourceFormat: String?,
    @SerializedName("video_duration_sec") val resourcePlayDurationSecond: Int,
    @SerializedName("document_id") val assetId: Int,
    @SerializedName("document_url") val resourceUrl: String?,
    @SerializedName("type") val type: String?,
    ) : Parcelable {
    /**
     * The write order is string, int, int, string, string. The creator passes reads to the
     * constructor by position in the same sequence, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceFormat)
        parcel.writeInt(resourcePlayDurationSecond)
        parcel.writeInt(assetId)
        parcel.writeString(resourceUrl)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceDetail> {
        override fun createFromParcel(parcel: Parcel): ResourceDetail {
            return ResourceDetail(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResourceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
