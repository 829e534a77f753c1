/*
 * Holds a feedback title, a subtitle and an optional list of RatingOption choices that Gson fills,
 * and makes them Parcelable. The list is written as a presence flag, a count and then each option
 * through its own writeToParcel. createFromParcel reverses that through RatingOption.CREATOR, so
 * the two layouts must stay aligned.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("feedback_title")
    val feedback_title : String?,
    @SerializedName("feedback_subtitle")
    val feedback_subtitle : String?,
    @SerializedName("options")
    val options : ArrayList<RatingOption>?,
    ) : Parcelable {

    class Creator : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            val feedbackTitle = parcel.readString()
            val feedbackSubtitle = parcel.readString()
            val options: ArrayList<RatingOption>?
            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                options = null
            } else {
                val size = parcel.readInt()
                options = ArrayList(size)
                var index = 0
                // The loop runs size times. For an empty list the writer sent 1 then 0, so this
                // yields an empty list rather than null.
                while (index != size) {
                    options.add(RatingOption.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return Rating(feedbackTitle, feedbackSubtitle, options)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = Creator()
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(feedback_title)
        dest.writeString(feedback_subtitle)
        val options = this.options
        if (options == null) {
            dest.writeInt(0)
        } else {
            // For two options the parcel gets 1, then 2, then each option's int and string in
            // turn.
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }
}
