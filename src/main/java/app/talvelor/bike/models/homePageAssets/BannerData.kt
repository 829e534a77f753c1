/*
 * Holds one banner's colour, call-to-action link and label, image link and text. It is Parcelable
 * so it can be nested inside HomePageAssetsResponse's parcel.
 */
package app.talvelor.bike.models.homePageAssets

import android.os.Parcel
import android.os.Parcelable

data class BannerData(
    val bg_color: String,
    val cta_action_url: String,
    val cta_text: String,
    val image_url: String,
    val text: String
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them. Each !! throws if a
     * string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg_color)
        parcel.writeString(cta_action_url)
        parcel.writeString(cta_text)
        parcel.writeString(image_url)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for Android to fill when it unparcels
         * arrays.
         */
        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
