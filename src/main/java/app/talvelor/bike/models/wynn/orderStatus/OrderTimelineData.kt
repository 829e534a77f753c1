/*
 * Carries one order-timeline entry that Gson maps from JSON: text, colour strings, icons, CTA
 * actions and transaction ids, all nullable. Being Parcelable lets it travel in Bundles or
 * Intents. writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds them in the same
 * sequence. The one non-string field, showRightCta, carries a presence flag so that null survives
 * the round trip.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderTimelineData(
    @SerializedName("cta_action")
    var ctaAction: String?,
    @SerializedName("cta_url")
    var ctaUrl: String?,
    @SerializedName("icon_image")
    var iconImage: String?,
    @SerializedName("lineColor")
    var lineColor: String?,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("subTitleColor")
    var subTitleColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("titleColor")
    var titleColor: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("valueColor")
    var valueColor: String?,
    @SerializedName("value_icon")
    var valueIcon: String?,
    @SerializedName("subtitle_icon")
    var subTitleIcon: String?,
    @SerializedName("txn_id")
    var txn_id: String?,
    @SerializedName("payment_id")
    var payment_id: String?,
    @SerializedName("show_right_cta")
    var showRightCta: Boolean?,
    @SerializedName("cta_right_action")
    var ctaRightAction: String?,
    @SerializedName("cta_right_text")
    var ctaRightText: String?,
    @SerializedName("cta_right_text_color")
    var ctaRightTextColor: String?,
    @SerializedName("cta_right_bg_color")
    var ctaRightBgColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTimelineData> {
            // Reads in the exact order writeToParcel writes: fifteen strings, then the
            // flag-encoded showRightCta, then four strings. A Parcel holds no field names, so any
            // added or moved field must change both methods together.
            override fun createFromParcel(parcel: Parcel) = OrderTimelineData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // presence flag first, then the value itself
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderTimelineData>(size)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(ctaAction)
        writeString(ctaUrl)
        writeString(iconImage)
        writeString(lineColor)
        writeString(subTitle)
        writeString(subTitleColor)
        writeString(title)
        writeString(titleColor)
        writeString(type)
        writeString(value)
        writeString(valueColor)
        writeString(valueIcon)
        writeString(subTitleIcon)
        writeString(txn_id)
        writeString(payment_id)
        // Encodes the nullable Boolean as one or two ints: null writes only 0, true writes 1 then
        // 1, and false writes 1 then 0. createFromParcel undoes this by reading the presence int
        // first.
        writeInt(showRightCta?.let {
            // This runs while the outer writeInt's argument is being evaluated, so the presence
            // int lands in the parcel before the value int.
            writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        writeString(ctaRightAction)
        writeString(ctaRightText)
        writeString(ctaRightTextColor)
        writeString(ctaRightBgColor)
    }
}
