/*
 * Carries a user's referral ranking summary, filled by Gson from the JSON keys in each
 * SerializedName annotation and passed between Android components as a Parcelable. Writing and
 * reading are symmetric: writeToParcel emits the eight fields in declaration order and the private
 * constructor reads them back in that same order, so adding or moving a field means changing both
 * sides together. CREATOR is the entry point Android uses to rebuild an instance from a parcel.
 */
package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils

import com.google.gson.annotations.SerializedName

data class UserReferralRankingDetails(@SerializedName(value = "title") var title: String? = null,
                                      @SerializedName(value = "total_referred_title") var totalReferredTitle: Int? = null,
                                      @SerializedName(value = "total_referred_subtitle") var totalReferredSubtitle: String? = null,
                                      @SerializedName(value = "user_rank") var userRank: String? = null,
                                      @SerializedName(value = "total_successful_referrals_title") var totalSuccessfulReferralsTitle: Int? = null,
                                      @SerializedName(value = "total_successful_referrals_subtitle") var totalSuccessfulReferralsSubtitle: String? = null,
                                      @SerializedName(value = "total_ecash_title") var totalEcashTitle: String? = null,
                                      @SerializedName(value = "total_ecash_subtitle") var totalEcashSubtitle: String? = null):
    Parcelable {

    // Nullable ints are stored as a presence flag (0 = null) followed by the value.
    private constructor(inParcel: Parcel) : this(
        title = inParcel.readString(),
        totalReferredTitle = if (inParcel.readInt() == 0) null else inParcel.readInt(),
        totalReferredSubtitle = inParcel.readString(),
        userRank = inParcel.readString(),
        totalSuccessfulReferralsTitle = if (inParcel.readInt() == 0) null else inParcel.readInt(),
        totalSuccessfulReferralsSubtitle = inParcel.readString(),
        totalEcashTitle = inParcel.readString(),
        totalEcashSubtitle = inParcel.readString())

    /**
     * A nullable Int is written as a single 0 when null; otherwise CommonUtils.writeInteger is
     * given the flag 1 and the value, and the reader expects a nonzero flag followed by the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(receiver = dest!!){
            writeString(title)
            if (totalReferredTitle == null) writeInt(0)
            else CommonUtils.writeInteger(this, 1, totalReferredTitle)
            writeString(totalReferredSubtitle)
            writeString(userRank)
            if (totalSuccessfulReferralsTitle == null) writeInt(0)
            else CommonUtils.writeInteger(this, 1, totalSuccessfulReferralsTitle)
            writeString(totalSuccessfulReferralsSubtitle)
            writeString(totalEcashTitle)
            writeString(totalEcashSubtitle)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserReferralRankingDetails> {
        override fun createFromParcel(parcel: Parcel): UserReferralRankingDetails = UserReferralRankingDetails(parcel)
        /**
         * Returns size empty slots, so newArray(3) gives [null, null, null].
         */
        override fun newArray(size: Int): Array<UserReferralRankingDetails?> = arrayOfNulls(size)
    }
}
