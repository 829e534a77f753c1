/*
 * Carries banner text, icon, background and a "new" flag, which Gson fills from the JSON keys
 * named in @SerializedName. It is also Parcelable, writing and reading its seven fields in one
 * fixed order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HourlyLtrBannerModel(
    @SerializedName("background")
    val background: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("flag_new")
    val flagNew: Boolean,
    @SerializedName("footer")
    val footer: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HourlyLtrBannerModel> {
        override fun createFromParcel(parcel: Parcel): HourlyLtrBannerModel {
            // Order is background, desc, flag, footer, icon, subtitle, title, which is the same
            // order writeToParcel uses. The third read is the int flag, so any other order
            // misreads it.
            return HourlyLtrBannerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HourlyLtrBannerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(desc)
        // Written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (flagNew) 1 else 0)
        parcel.writeString(footer)
        parcel.writeString(icon)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }
}
