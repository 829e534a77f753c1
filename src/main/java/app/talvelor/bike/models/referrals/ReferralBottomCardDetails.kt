/*
 * Holds four optional text fields that Gson fills from JSON through the serialized names. It
 * flattens them into an Android Parcel as four strings in declaration order, so the object can
 * pass between components.
 */
package app.talvelor.bike.models.referrals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferralBottomCardDetails(

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("cta_text")
    var ctaText: String? = null,

    @SerializedName("cta_bg_color")
    var ctaBgColor: String? = null

) : Parcelable {

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; swapping two lines
     * would silently put, say, the title into ctaText.
     */
    private constructor(`in`: Parcel) : this() {
        this.iconUrl = `in`.readString()
        this.title = `in`.readString()
        this.ctaText = `in`.readString()
        this.ctaBgColor = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.iconUrl)
        dest.writeString(this.title)
        dest.writeString(this.ctaText)
        dest.writeString(this.ctaBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcel framework looks up by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralBottomCardDetails?> =
            object : Parcelable.Creator<ReferralBottomCardDetails?> {
                override fun createFromParcel(source: Parcel): ReferralBottomCardDetails? {
                    return ReferralBottomCardDetails(source)
                }

                override fun newArray(size: Int): Array<ReferralBottomCardDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
