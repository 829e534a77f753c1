/*
 * Groups a title, a subtitle and a list of intro strips, with Gson names for JSON mapping. It
 * parcels the two strings, then the list count, then each strip through YMaxIntroStrip's own
 * writer. The creator reverses this by reading count strips through YMaxIntroStrip.CREATOR, so the
 * formats of both classes must stay in step.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YMaxData(@SerializedName("ymax_title") var ymax_title: String?,
                    @SerializedName("ymax_subtitle") var ymax_subtitle: String?,
                    @SerializedName("ymax_data") var yMaxIntroStrips: MutableList<YMaxIntroStrip> = mutableListOf()): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ymax_title)
        dest.writeString(ymax_subtitle)
        // size first, then each strip without a null marker
        dest.writeInt(yMaxIntroStrips.size)
        for (strip in yMaxIntroStrips) {
            strip.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YMaxData> = object : Parcelable.Creator<YMaxData> {
            override fun createFromParcel(source: Parcel): YMaxData {
                val ymax_title = source.readString()
                val ymax_subtitle = source.readString()
                // Example: three strips write 3 followed by six strings, two per strip; reading 3
                // back drives three createFromParcel calls. With 0 the loop is skipped and the
                // list comes back empty.
                val count = source.readInt()
                val yMaxIntroStrips = ArrayList<YMaxIntroStrip>(count)
                for (i in 0 until count) {
                    yMaxIntroStrips.add(YMaxIntroStrip.CREATOR.createFromParcel(source))
                }
                val ytrialRowData = YMaxData(
                    ymax_title,
                    ymax_subtitle,
                    yMaxIntroStrips,
                )
                return ytrialRowData
            }

            override fun newArray(size: Int): Array<YMaxData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
