/*
 * Top-level leaderboard payload parsed by Gson: a nullable flag plus three nested sections. When
 * parcelled, each field is preceded by an int presence marker, 0 for null and 1 for present. A
 * present nested section writes its own fields inline right after its marker. Reading must
 * therefore follow the same field order and marker scheme.
 */
package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralLeaderboardResponse(

    @SerializedName("show_empty_data_page")
    var showEmptyDataPage: Boolean? = null,

    @SerializedName("referral_ranking_details")
    var referralRankingDetails: ReferralRankingDetails? = ReferralRankingDetails(),

    @SerializedName("user_referral_ranking_details")
    var userReferralRankingDetails: UserReferralRankingDetails? = UserReferralRankingDetails(),

    @SerializedName("referral_bottom_card_details")
    var referralBottomCardDetails: ReferralBottomCardDetails? = ReferralBottomCardDetails()

) : Parcelable {

    /**
     * The this() call first builds default nested objects, but each assignment below replaces
     * them, so a 0 marker yields null rather than an empty section.
     */
    private constructor(`in`: Parcel) : this() {
        // A non-null Boolean takes two ints, the marker and then the value; false is written as
        // 1,0 and read back as false, while null is the single int 0.
        this.showEmptyDataPage = if (`in`.readInt() == 0) null else {
            `in`.readInt() != 0
        }
        this.referralRankingDetails =
            if (`in`.readInt() == 0) null else ReferralRankingDetails.CREATOR.createFromParcel(`in`)
        this.userReferralRankingDetails = if (`in`.readInt() == 0) null
        else UserReferralRankingDetails.CREATOR.createFromParcel(`in`)
        this.referralBottomCardDetails = if (`in`.readInt() == 0) null
        else ReferralBottomCardDetails.CREATOR.createFromParcel(`in`)
    }

    /**
     * Example: flag true, ranking present, user details null and bottom card present gives
     * 1,1,1,<ranking data>,0,1,<card strings>.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.showEmptyDataPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showEmptyDataPage == true) 1 else 0)
        }
        if (this.referralRankingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes only its fields here, which the matching
            // CREATOR.createFromParcel call consumes on read.
            this.referralRankingDetails?.writeToParcel(dest, flags)
        }
        if (this.userReferralRankingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.userReferralRankingDetails?.writeToParcel(dest, flags)
        }
        if (this.referralBottomCardDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.referralBottomCardDetails?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralLeaderboardResponse?> =
            object : Parcelable.Creator<ReferralLeaderboardResponse?> {
                override fun createFromParcel(source: Parcel): ReferralLeaderboardResponse? {
                    return ReferralLeaderboardResponse(source)
                }

                override fun newArray(size: Int): Array<ReferralLeaderboardResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
