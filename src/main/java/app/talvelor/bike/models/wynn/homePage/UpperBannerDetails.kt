/*
 * Describes the upper banner's background color, image, text, text color and visibility flag,
 * mapped from JSON keys and passed across Parcels. The four strings go first. The nullable Boolean
 * showBanner is then encoded as ints, with a presence marker followed by the value, so null, true
 * and false each survive the round trip. createFromParcel must consume exactly what writeToParcel
 * produced, in the same order.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpperBannerDetails(
    @SerializedName("banner_bg_color") var bannerBgColor: String?,
    @SerializedName("banner_image") var bannerImage: String?,
    @SerializedName("banner_text") var bannerText: String?,
    @SerializedName("banner_text_color") var bannerTextColor: String?,
    @SerializedName("show_banner") var showBanner: Boolean?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpperBannerDetails> = object : Parcelable.Creator<UpperBannerDetails> {
            override fun createFromParcel(`in`:Parcel): UpperBannerDetails {
                // Kotlin evaluates arguments left to right, so the four strings are read before
                // the marker. A single 0 yields null and stops without a second read; the ints 1,
                // 0 yield false and 1, 1 yield true.
                return UpperBannerDetails(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    // presence marker first, then the flag itself
                    (if (`in`.readInt() == 0) null else `in`.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<UpperBannerDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bannerBgColor)
        dest.writeString(this.bannerImage)
        dest.writeString(this.bannerText)
        dest.writeString(this.bannerTextColor)
        // null is written as a single 0; otherwise a 1 marker followed by the value
        val showBanner = this.showBanner
        if (showBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showBanner) 1 else 0)
        }
    }
}
