/*
 * Carries a banner's URL, text, price, colors and bike category as a Parcelable, so it can be
 * passed through bundles and intents.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class BannerWithBikeCategoryModel
    (
    var banner_url: String?,
    var banner_text: String?,
    var banner_price:Double,
    var bike_category:Int,
    var banner_price_color:String?,
    var banner_text_color:String?,
) :Parcelable
{
    // The write order is the parcel format. createFromParcel reads the fields back in the same
    // order, so adding or reordering a field means changing both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner_url)
        parcel.writeString(banner_text)
        parcel.writeDouble(banner_price)
        parcel.writeInt(bike_category)
        parcel.writeString(banner_price_color)
        parcel.writeString(banner_text_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this companion by the name CREATOR to rebuild instances.
    companion object CREATOR : Parcelable.Creator<BannerWithBikeCategoryModel> {
        override fun createFromParcel(parcel: Parcel): BannerWithBikeCategoryModel {
            return BannerWithBikeCategoryModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BannerWithBikeCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
