/*
 * Gson fills a leaderboard entry from the referral response, and Parcel carries it as five
 * strings, any of which may be null.
 */
package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** One entry of the referral leaderboard; rank is a string and may be null. */
data class Participant(

    @SerializedName("rank")
    var rank: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("total_successful_referrals")
    var totalSuccessfulReferrals: String? = null,

    @SerializedName("medal_icon_url")
    var medalIconUrl: String? = null,

    @SerializedName("bg_color")
    var bgColor: String? = null

) : Parcelable {

    /**
     * Reads the five strings in the order writeToParcel writes them; because this constructor is
     * private, a Parcel reaches it only through CREATOR.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()
    )

    /**
     * The values carry no names in the Parcel, so any change to this order must be made in the
     * private constructor too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.rank)
        dest.writeString(this.name)
        dest.writeString(this.totalSuccessfulReferrals)
        dest.writeString(this.medalIconUrl)
        dest.writeString(this.bgColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(source: Parcel): Participant = Participant(source)

        override fun newArray(size: Int): Array<Participant?> = arrayOfNulls(size)
    }
}
