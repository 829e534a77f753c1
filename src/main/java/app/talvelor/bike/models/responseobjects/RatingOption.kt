/*
 * Pairs a numeric feedback type id with its label, which Gson reads from "feedback_type_id" and
 * "feedback_str". It is Parcelable so that Rating can write and read it inside its own parcel.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RatingOption (
    @SerializedName("feedback_type_id")
    val feedback_type_id : Int,
    @SerializedName("feedback_str")
    val feedback_str : String?
): Parcelable {

    class Creator : Parcelable.Creator<RatingOption> {
        override fun createFromParcel(parcel: Parcel): RatingOption {
            // Kotlin evaluates the arguments left to right, so the int is read before the string,
            // matching the order in writeToParcel.
            return RatingOption(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RatingOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingOption> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(feedback_type_id)
        dest.writeString(feedback_str)
    }
}
