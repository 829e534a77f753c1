package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** One entry of the referral leaderboard; rank is a string and may be null. */
data class Participant(

    @SerializedName("rank")
    var rank: String? = null

) : Parcelable {

    private constructor(`in`: Parcel) : this(`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.rank)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(source: Parcel): Participant = Participant(source)

        override fun newArray(size: Int): Array<Participant?> = arrayOfNulls(size)
    }
}
