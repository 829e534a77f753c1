/*
 * Describes one promo entry as decoded by Gson, with each field mapped from its snake_case JSON
 * key, and lets it be passed in a Parcel. Strings are written and read in one fixed order. Each of
 * the two nullable numbers uses a leading int flag: the reader treats 0 as null and otherwise
 * reads the value that follows, so writeToParcel writes 0 for null and otherwise passes flag 1 and
 * the value to CommonUtils.
 */
package app.talvelor.bike.models.promoList

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import com.google.gson.annotations.SerializedName

data class PromoList(
    @SerializedName("is_expired")
    var isExpired: Int?,
    @SerializedName("promo_status")
    var promoStatus: String?,
    @SerializedName("subtitle_text")
    var subtitleText: String?,
    @SerializedName("subtitle_text_color")
    var subtitleTextColor: String?,
    @SerializedName("subtitle_value")
    var subtitleValue: String?,
    @SerializedName("subtitle_value_color")
    var subtitleValueColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("validity_text")
    var validityText: String?,
    @SerializedName("validity_text_color")
    var validityTextColor: String?,
    @SerializedName("validity_value")
    var validityValue: Long?,
    @SerializedName("validity_value_color")
    var validityValueColor: String?,
    @SerializedName("status_bg_color")
    var statusBgColor: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying into a local lets the mutable property be smart-cast to a non-null Int.
        val exp = isExpired
        if (exp == null)  parcel.writeInt(0) else
        CommonUtils.writeInteger(parcel, 1, exp)

        parcel.writeString(promoStatus)
        parcel.writeString(subtitleText)
        parcel.writeString(subtitleTextColor)
        parcel.writeString(subtitleValue)
        parcel.writeString(subtitleValueColor)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(validityText)
        parcel.writeString(validityTextColor)
        val vv = validityValue
        // The validityValue flag must sit between validityTextColor and validityValueColor to
        // match the constructor's read position.
        if (vv == null) parcel.writeInt(0) else CommonUtils.writeLong(parcel, 1, vv)
        parcel.writeString(validityValueColor)
        parcel.writeString(statusBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoList> {
            override fun createFromParcel(parcel: Parcel): PromoList {
                return PromoList(parcel)
            }

            override fun newArray(size: Int): Array<PromoList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
