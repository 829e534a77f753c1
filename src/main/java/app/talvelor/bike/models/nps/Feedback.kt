/*
 * Holds one feedback option: a string in three keyed variants and a nullable numeric id. Gson
 * reads it from JSON, and it is passed between Android components as a Parcelable, written and
 * read in one matching field order.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feedback(

    @SerializedName("feedback_str")
    var feedbackStr: String?,
    @SerializedName("feedback_str_hn")
    var feedbackStrHn: String?,
    @SerializedName("feedback_str_ka")
    var feedbackStrKa: String?,
    @SerializedName("id")
    var id: Int?

) : Parcelable {


    /**
     * Mirrors writeToParcel by reading three strings and then an id flag. A flag of 0 gives a null
     * id, and otherwise the next Int is the id, so flag 1 followed by 42 gives id 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackStr)
        parcel.writeString(feedbackStrHn)
        parcel.writeString(feedbackStrKa)
        // presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static creator that Android uses to rebuild Feedback from a parcel; newArray returns an
         * all-null array of the requested size.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Feedback> =  object : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback  = Feedback(parcel)
            override fun newArray(size: Int): Array<Feedback?> = arrayOfNulls(size)
        }
    }
}
