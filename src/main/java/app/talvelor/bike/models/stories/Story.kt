/*
 * Holds one language version of a story: its code, display title and optional pages, parsed from
 * JSON and made Parcelable. The parcel holds two strings, then a presence flag, a size and the
 * inline pages, each one written and read by StoryPage.
 */
package app.talvelor.bike.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Story(
    @SerializedName("language_cd")
    val languageCd: String,
    @SerializedName("language_desc")
    val languageTitle: String,
    @SerializedName("pages")
    val pages: List<StoryPage>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCd)
        parcel.writeString(languageTitle)
        val pages = pages
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then size and items
            parcel.writeInt(1)
            parcel.writeInt(pages.size)
            for (page in pages) {
                page.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // The strings are read in the order they were written. The !! throws if the parcel
            // holds a null string at either position.
            val languageCd = parcel.readString()!!
            val languageTitle = parcel.readString()!!
            val list: ArrayList<StoryPage>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the written size. A present but empty list comes back as
                // an empty list, not null.
                list = ArrayList(size)
                repeat(size) {
                    list.add(StoryPage.CREATOR.createFromParcel(parcel))
                }
            }
            return Story(languageCd, languageTitle, list)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
