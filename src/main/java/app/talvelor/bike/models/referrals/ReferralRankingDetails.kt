/*
 * Ranking section with a title and a participant list. Parcelling writes the title, then the list
 * length, then each Participant's own parcel data, and the private constructor reads them back in
 * that order.
 */
package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralRankingDetails(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("participant")
    var participants: ArrayList<Participant> = ArrayList()

) : Parcelable {

    /**
     * Reads the count first and then exactly that many participants through Participant.CREATOR,
     * so the count must match the entries written or later fields would be misread.
     */
    private constructor(`in`: Parcel) : this() {
        this.title = `in`.readString()
        val size = `in`.readInt()
        val list = ArrayList<Participant>(size)
        repeat(size) {
            list.add(Participant.CREATOR.createFromParcel(`in`))
        }
        this.participants = list
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // Size followed by each entry, without per-item null markers
        dest.writeInt(participants.size)
        // An empty list writes just the count 0, which reads back as an empty list rather than
        // null.
        for (participant in participants) {
            participant.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralRankingDetails?> =
            object : Parcelable.Creator<ReferralRankingDetails?> {
                override fun createFromParcel(source: Parcel): ReferralRankingDetails {
                    return ReferralRankingDetails(source)
                }

                override fun newArray(size: Int): Array<ReferralRankingDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
