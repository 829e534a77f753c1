/*
 * Carries up to six optional Rating entries, filled by Gson from the JSON keys shown, and lets
 * them travel inside an Android Parcel. writeToParcel writes each field in declaration order.
 * CREATOR.createFromParcel reads them back in that same order, so the two sides must stay in step.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackData(
    @SerializedName("rating_1")
    val rating_1: Rating?,
    @SerializedName("rating_2")
    val rating_2: Rating?,
    @SerializedName("rating_3")
    val rating_3: Rating?,
    @SerializedName("rating_4")
    val rating_4: Rating?,
    @SerializedName("rating_5")
    val rating_5: Rating?,
    @SerializedName("ride_less_than_2min")
    val ride_less_than_2min: Rating?

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field gets an int flag, 0 for null or 1 followed by the Rating's own parcel data,
        // so the reader can tell a missing rating from a present one.
        if (rating_1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating_1.writeToParcel(parcel, flags)
        }
        if (rating_2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating_2.writeToParcel(parcel, flags)
        }
        if (rating_3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating_3.writeToParcel(parcel, flags)
        }
        if (rating_4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating_4.writeToParcel(parcel, flags)
        }
        if (rating_5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating_5.writeToParcel(parcel, flags)
        }
        if (ride_less_than_2min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ride_less_than_2min.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackData> {
        override fun createFromParcel(parcel: Parcel): FeedbackData {
            // Kotlin evaluates these arguments left to right, so each readInt and createFromParcel
            // pair consumes the flag and data written for rating_1 through ride_less_than_2min in
            // turn. Any nonzero flag reads a Rating.
            return FeedbackData(
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Supplies an all-null array of the requested size for Parcelable arrays of this type.
         */
        override fun newArray(size: Int): Array<FeedbackData?> {
            return arrayOfNulls(size)
        }
    }
}
