/*
 * Holds banner entries plus notify-me and button settings and makes them Parcelable. Banners go
 * first as a count and raw items, then each Boolean as an int and each String in field order, and
 * the Parcel constructor must consume the fields in this same sequence.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class LtrLandingPageInfoModel(
    var banner_details  : List<BannerWithBikeCategoryModel> = arrayListOf(),
    var show_notify_me: Boolean,
    var notify_me_text: String?,
    var enable_button: Boolean,
    var button_cta: String?,
    var is_notified: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<BannerWithBikeCategoryModel>().apply {
            repeat(parcel.readInt()) { add(BannerWithBikeCategoryModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(banner_details.size)
        // Items carry no class header, which matches the CREATOR call at the top of the
        // constructor.
        banner_details.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (show_notify_me) 1 else 0)
        parcel.writeString(notify_me_text)
        parcel.writeInt(if (enable_button) 1 else 0)
        parcel.writeString(button_cta)
       parcel.writeInt(if (is_notified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrLandingPageInfoModel> {
        override fun createFromParcel(parcel: Parcel): LtrLandingPageInfoModel {
            return LtrLandingPageInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<LtrLandingPageInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
