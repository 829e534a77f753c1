/*
 * Describes a coupon applied to a price, mapped from JSON keys by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must list the eight
 * fields in the same order and encoding. Booleans are stored as 0/1 ints, and the nullable amount
 * and benefits list sit behind a marker int. Each benefit is written by its own writeToParcel and
 * read back through ExtraBenefitsModel.CREATOR.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppliedCouponDetailsModel(
    @SerializedName("is_applied")
    var isApplied: Boolean = false,
    @SerializedName("discounted_price")
    var discountedPrice: Double = 0.0,
    @SerializedName("coupon_discount_amount")
    var couponDiscountAmount: Int?,
    @SerializedName("promo_account_id")
    var promoAccountId: Int = 0,
    @SerializedName("coupon_id")
    var couponId: Int = 0,
    @SerializedName("coupon_type")
    var couponType: String? = null,
    @SerializedName("is_sd_included")
    var isSDIncluded: Boolean = false,
    @SerializedName("extra_benefits")
    var extraBenefits: ArrayList<ExtraBenefitsModel>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor treats any nonzero int as true.
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeDouble(discountedPrice)
        // Nullable values are preceded by a 0/1 presence marker
        if (couponDiscountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponDiscountAmount!!)
        }
        parcel.writeInt(promoAccountId)
        parcel.writeInt(couponId)
        // couponType needs no marker because writeString records null itself.
        parcel.writeString(couponType)
        parcel.writeInt(if (isSDIncluded) 1 else 0)
        if (extraBenefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many benefits to read.
            // An empty list writes marker 1 and count 0, and comes back as an empty list, not
            // null.
            parcel.writeInt(extraBenefits!!.size)
            extraBenefits!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppliedCouponDetailsModel> {
        override fun createFromParcel(parcel: Parcel): AppliedCouponDetailsModel {
            return AppliedCouponDetailsModel(parcel)
        }
        override fun newArray(size: Int): Array<AppliedCouponDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each argument consumes the next value, so the argument order here is the read order and must
     * mirror writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                val arrayList = arrayListOf<ExtraBenefitsModel>()
                val size: Int = parcel.readInt()
                for (i in 0 until size) {
                    // Each benefit reads its own fields from the parcel in sequence, so the next
                    // benefit starts right where this one ends.
                    arrayList.add(ExtraBenefitsModel.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
        }
    )
}
