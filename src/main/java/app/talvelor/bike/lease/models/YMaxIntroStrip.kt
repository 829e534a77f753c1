/*
 * Holds one strip's title and image URL, mapped from the JSON keys title and image_url, and
 * parcels them as two strings in that order. YMaxData writes these strips inline, so adding a
 * field here also changes the layout of its parcel.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YMaxIntroStrip(@SerializedName("title") var title: String?,
                          @SerializedName("image_url") var image_url: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No marker is written here, so the count from YMaxData alone tells the reader how many strips
     * follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image_url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YMaxIntroStrip> = object : Parcelable.Creator<YMaxIntroStrip> {
            override fun createFromParcel(source: Parcel): YMaxIntroStrip {
                val title = source.readString()
                val image_url = source.readString()

                val ytrialRowData = YMaxIntroStrip(
                    title,
                    image_url,
                )
                return ytrialRowData
            }

            override fun newArray(size: Int): Array<YMaxIntroStrip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
