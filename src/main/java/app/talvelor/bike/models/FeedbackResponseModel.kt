/*
 * Pairs a title with optional nested FeedbackData, which Gson maps from the keys "title" and
 * "feebacks", and passes both between Android components as a Parcelable. The nested object is
 * written inline after a presence flag. createFromParcel therefore reads the title, then the flag,
 * and calls FeedbackData.CREATOR only when the flag is nonzero.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.responseobjects.FeedbackData

import com.google.gson.annotations.SerializedName

data class FeedbackResponseModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("feebacks")
    val feed_backs:FeedbackData ?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // presence flag first, then the nested object
        feed_backs?.let {
            parcel.writeInt(1)
            // The nested object writes its fields directly into this same parcel, right after the
            // flag, using the same flags value.
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackResponseModel> {
        /**
         * When the flag is 0, no FeedbackData fields follow, so reading stops after the title and
         * the flag.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackResponseModel {
            return FeedbackResponseModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else FeedbackData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FeedbackResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
