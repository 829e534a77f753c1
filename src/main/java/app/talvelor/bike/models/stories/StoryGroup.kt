/*
 * Describes one group of stories for a touch point type, with preferred languages, per-language
 * Story entries and button settings. Because stories is non-null, it has no presence flag, only a
 * size and the items. createFromParcel must read every field in exactly the order writeToParcel
 * wrote it.
 */
package app.talvelor.bike.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryGroup(
    @SerializedName("type")
    val touchPointType: String,
    @SerializedName("preferred_languages")
    val preferredLanguages: List<String>,
    @SerializedName("resources")
    val stories: List<Story>,
    @SerializedName("show_button")
    val showButton: Boolean,
    @SerializedName("button_text")
    val buttonText: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(touchPointType)
        parcel.writeStringList(preferredLanguages)
        // size, then items
        parcel.writeInt(stories.size)
        for (story in stories) {
            story.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an Int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true.
        parcel.writeInt(if (showButton) 1 else 0)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryGroup> {
        override fun createFromParcel(parcel: Parcel): StoryGroup {
            val touchPointType = parcel.readString()!!
            // Pairs with writeStringList above. The !! throws if a null list was written.
            val preferredLanguages = parcel.createStringArrayList()!!
            val size = parcel.readInt()
            val stories = ArrayList<Story>(size)
            repeat(size) {
                stories.add(Story.CREATOR.createFromParcel(parcel))
            }
            val showButton = parcel.readInt() != 0
            val buttonText = parcel.readString()!!
            return StoryGroup(touchPointType, preferredLanguages, stories, showButton, buttonText)
        }

        override fun newArray(size: Int): Array<StoryGroup?> {
            return arrayOfNulls(size)
        }
    }
}
