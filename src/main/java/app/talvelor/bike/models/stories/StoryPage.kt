/*
 * Describes a single story page, an image or video URL with its duration, sequence id and optional
 * thumbnail and placeholder data, as a Parcelable. The creator reads the six fields by position,
 * so the argument order must match writeToParcel.
 */
package app.talvelor.bike.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryPage(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("sequence_id")
    val sequenceId: Int,
    @SerializedName("thumbnail")
    val thumbnailUrl: String?,
    @SerializedName("blurred_base64")
    val placeholderData: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeInt(duration)
        parcel.writeInt(sequenceId)
        // These two may be null. writeString accepts null and readString returns it, so they need
        // no presence flag.
        parcel.writeString(thumbnailUrl)
        parcel.writeString(placeholderData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryPage> {
        override fun createFromParcel(parcel: Parcel): StoryPage {
            return StoryPage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StoryPage?> {
            return arrayOfNulls(size)
        }

        /**
         * Known values for type. Nothing in this class checks type against them.
         */
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }

    /**
     * Shows only the type, for example "<video>", instead of the data class default that would
     * include the URL and placeholder data.
     */
    override fun toString(): String {
        return "<${type}>"
    }
}
