/*
 * Holds a user's KYC verification state as Gson fills it from the JSON keys in @SerializedName,
 * and lets it be passed between Android components as a Parcelable. The private Parcel constructor
 * and writeToParcel are a matched pair: they must handle the fields in the same order and
 * encoding, or every value after a mismatch is misread. Nested KycGroup entries are written and
 * read through KycGroup's own Parcelable code, between the list size and serviceTypeId.
 */
package app.talvelor.bike.models.kycVerification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and JSON keys
 * that are absent keep these defaults.
 */
data class KycDetails(
    @SerializedName("show_skip_cta")
    var showSkipCta: Boolean? = null,
    @SerializedName("is_old_kyc")
    var isOldKyc: Boolean? = null,
    @SerializedName("old_kyc_verified")
    val oldKycVerified: Boolean? = null,
    @SerializedName("redirect_action")
    var redirectAction: String? = null,
    @SerializedName("show_submit_cta")
    val showSubmitCta: Boolean = false,
    @SerializedName("show_submit_cta_text")
    val showSubmitCtaText: String? = null,
    @SerializedName("show_cta_action")
    val showCtaAction: String? = null,
    @SerializedName("user_kyc_id")
    val userKycId: Long? = null,
    @SerializedName("is_kyc_required")
    var isKycRequired: Boolean? = null,
    @SerializedName("redirection_action")
    var redirectionAction: String? = null,
    @SerializedName("kyc_status_text")
    var kycStatusText: String? = null,
    @SerializedName("kyc_status_text_color")
    var kycStatusTextColor: String? = null,
    @SerializedName("kyc_group")
    var kycGroup: MutableList<KycGroup> = ArrayList(),
    @SerializedName("service_type_id")
    var serviceTypeId: Int = 0,
    @SerializedName("kyc_status_id")
    var kycStatusId: Int = 0,
    // The verification state as a word ("completed" once verified); the delivery home page
    // stays put only then.
    @SerializedName("status")
    var status: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<KycGroup>(size).apply {
                // The element count comes first, then each group is read in turn; a count of 0
                // yields an empty, non-null list.
                repeat(size) { add(KycGroup.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Field order here must match the parameter order the Parcel constructor reads, one for one.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A Boolean? takes two ints when set (true is 1,1, false is 1,0) and a single 0 when null,
        // so the reader must check the flag before reading a value.
        showSkipCta.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        isOldKyc.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        oldKycVerified.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(redirectAction)
        // Non-null Boolean, so no presence flag: just 1 or 0.
        parcel.writeInt(if (showSubmitCta) 1 else 0)
        parcel.writeString(showSubmitCtaText)
        parcel.writeString(showCtaAction)
        // Same flag scheme, but the value follows as a long.
        userKycId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        isKycRequired.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(redirectionAction)
        parcel.writeString(kycStatusText)
        parcel.writeString(kycStatusTextColor)
        // The size has to go before the elements, because the reader uses it to know how many
        // KycGroup entries to parse.
        parcel.writeInt(kycGroup.size)
        // Each group appends its own fields to the same parcel, passing the flags on.
        kycGroup.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(serviceTypeId)
        parcel.writeInt(kycStatusId)
        parcel.writeString(status)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** The status of a finished verification (KycStatus.Completed's wire value). */
        const val VERIFICATION_COMPLETED = "completed"

        @JvmField
        val CREATOR = object : Parcelable.Creator<KycDetails> {
            override fun createFromParcel(parcel: android.os.Parcel): KycDetails {
                return KycDetails(parcel)
            }

            // Returns an array of nulls that the framework fills itself.
            override fun newArray(size: Int): Array<KycDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
