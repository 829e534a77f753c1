/*
 * Wraps the JSON "app_stories" list so Gson can parse it and Android components can pass it around
 * as a Parcelable. The write and read sides must keep the same order. Each StoryGroup is written
 * inline and read back by StoryGroup.CREATOR from the same position in the parcel.
 */
package app.talvelor.bike.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("app_stories")
    val appStories: List<StoryGroup>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val appStories = appStories
        if (appStories == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then size and items
            parcel.writeInt(1)
            parcel.writeInt(appStories.size)
            for (group in appStories) {
                group.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoriesResponse> {
        override fun createFromParcel(parcel: Parcel): StoriesResponse {
            val list: ArrayList<StoryGroup>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(StoryGroup.CREATOR.createFromParcel(parcel))
                }
            }
            return StoriesResponse(list)
        }

        override fun newArray(size: Int): Array<StoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
