/*
 * Holds display texts and colors plus a list of Feedback entries, which Gson fills from snake_case
 * keys, and flattens them into a Parcel. writeToParcel writes ctaBtnTextColor, then the list, then
 * eight strings, and createFromParcel reads them back in exactly that order. Each non-null entry
 * is handed to Feedback's own writeToParcel and CREATOR, so those two must consume exactly the
 * bytes they wrote, or every later string shifts.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The feedbackList reference itself is non-null, but its entries may be null; each null keeps its
 * position in the list through a 0 flag.
 */
data class SubFeedbacks(
    @SerializedName("cta_btn_text_color")
    var ctaBtnTextColor: String?,
    @SerializedName("feedback_list")
    var feedbackList: List<Feedback?>,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("subtitle_color")
    var subtitleColor: String?,
    @SerializedName("subtitle_hn")
    var subtitleHn: String?,
    @SerializedName("subtitle_ka")
    var subtitleKa: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("title_hn")
    var titleHn: String?,
    @SerializedName("title_ka")
    var titleKa: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaBtnTextColor)
        // List size first, then each entry as a presence flag followed by its contents
        parcel.writeInt(feedbackList.size)
        // A list [a, null] writes 2, then 1 followed by a's fields, then 0.
        for (feedback in feedbackList) {
            if (feedback == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            feedback.writeToParcel(parcel, flags)
        }
        parcel.writeString(subtitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(subtitleHn)
        parcel.writeString(subtitleKa)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(titleHn)
        parcel.writeString(titleKa)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubFeedbacks> {
        override fun createFromParcel(parcel: Parcel): SubFeedbacks {
            val ctaBtnTextColor = parcel.readString()
            val size = parcel.readInt()
            // The list is sized from the stored count; a negative count would make ArrayList throw
            // IllegalArgumentException.
            val feedbackList = ArrayList<Feedback?>(size)
            var index = 0
            // The loop runs exactly size times; with size 0 the list stays empty and the next read
            // is subtitle.
            while (index != size) {
                feedbackList.add(if (parcel.readInt() == 0) null else Feedback.CREATOR.createFromParcel(parcel))
                index++
            }
            // The eight remaining reads map by position to subtitle, subtitleColor, subtitleHn,
            // subtitleKa, title, titleColor, titleHn and titleKa, the same order writeToParcel
            // used.
            return SubFeedbacks(
                ctaBtnTextColor,
                feedbackList,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubFeedbacks?> {
            return arrayOfNulls(size)
        }
    }
}
