/*
 * Carries a saver-pack banner's title, subtitle, image URL, gradient style and list of gradient
 * strings, mapped from JSON keys through Gson's SerializedName annotations. It implements
 * Parcelable so the banner can be passed between Android components.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SaverPackBanner(

        @SerializedName("title") var title: String?,

        @SerializedName("subtitle") var subtitle: String?,

        @SerializedName("gradient") var gradient: List<String>? = arrayListOf(),

        @SerializedName("image_url") var image_url: String?,

        @SerializedName("bg_gradient_style") var bg_gradient_style: String?,
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. createStringArrayList pairs with
     * writeStringList, so a null gradient comes back as null rather than the empty default list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeStringList(gradient)
        parcel.writeString(image_url)
        parcel.writeString(bg_gradient_style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaverPackBanner> {
        override fun createFromParcel(parcel: Parcel): SaverPackBanner {
            return SaverPackBanner(parcel)
        }

        override fun newArray(size: Int): Array<SaverPackBanner?> {
            return arrayOfNulls(size)
        }
    }


}
