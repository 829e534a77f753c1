/*
 * Carries a banner's settings between Android components as a Parcel. writeToParcel and the Parcel
 * constructor walk the fields in one fixed sequence, so the two must change together: the stream
 * holds no field names, and one extra or missing value shifts every later read. The companion's
 * helpers encode the nullable Boolean and Int fields. Strings go through the Parcel's own
 * null-aware string calls, and the colour list through its string-list calls.
 */
package app.talvelor.bike.models.banner

import android.os.Parcel
import android.os.Parcelable

/**
 * A marketing banner: texts with their colours and visibility codes (1 visible, 0 gone, 2
 * invisible), a front image and a background that is an image or a gradient. Gson fills the
 * fields by their names.
 */
data class BannerResponseModel(
    var isHide: Boolean? = null,
    var isHTML: Boolean? = null,
    var moreInfoClickRedirectUrl: String? = null,
    var titleVisibility: Int? = null,
    var titleText: String? = null,
    var titleTextColor: String? = null,
    var subTitleVisibility: Int? = null,
    var subTitleText: String? = null,
    var subTitleTextColor: String? = null,
    var moreInfoVisibility: Int? = null,
    var moreInfoText: String? = null,
    var moreInfoTextColor: String? = null,
    var isEnableGradientBL: Boolean? = null,
    var backgroundImageBL: String? = null,
    var backgroundGradientBLColorsList: List<String> = arrayListOf(),
    var backgroundGradientBLOrientation: String? = null,
    var frontImage: String? = null,
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value, in the order of the
    // fields above.
    constructor(parcel: Parcel) : this(
        readBoolean(parcel),
        readBoolean(parcel),
        parcel.readString(),
        readInt(parcel),
        parcel.readString(),
        parcel.readString(),
        readInt(parcel),
        parcel.readString(),
        parcel.readString(),
        readInt(parcel),
        parcel.readString(),
        parcel.readString(),
        readBoolean(parcel),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Example: isHide = true writes 1 then 1, and isHTML = null writes a single 0. The reader
     * consumes exactly those ints before it reads moreInfoClickRedirectUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeBoolean(parcel, isHide)
        writeBoolean(parcel, isHTML)
        parcel.writeString(moreInfoClickRedirectUrl)
        writeInt(parcel, titleVisibility)
        parcel.writeString(titleText)
        parcel.writeString(titleTextColor)
        writeInt(parcel, subTitleVisibility)
        parcel.writeString(subTitleText)
        parcel.writeString(subTitleTextColor)
        writeInt(parcel, moreInfoVisibility)
        parcel.writeString(moreInfoText)
        parcel.writeString(moreInfoTextColor)
        writeBoolean(parcel, isEnableGradientBL)
        parcel.writeString(backgroundImageBL)
        // A list written here comes back through createStringArrayList. If that yields null, the
        // constructor substitutes an empty list, so the field is never null after a round trip.
        parcel.writeStringList(backgroundGradientBLColorsList)
        parcel.writeString(backgroundGradientBLOrientation)
        parcel.writeString(frontImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a BannerResponseModel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BannerResponseModel> {
        override fun createFromParcel(parcel: Parcel): BannerResponseModel {
            return BannerResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<BannerResponseModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the presence int. For 0 it returns null after consuming that one int. Otherwise it
         * reads a second int and treats any non-zero value as true, so 1,0 gives false.
         */
        private fun readBoolean(parcel: Parcel): Boolean? =
            if (parcel.readInt() == 0) null else parcel.readInt() != 0

        private fun readInt(parcel: Parcel): Int? =
            if (parcel.readInt() == 0) null else parcel.readInt()

        private fun writeBoolean(parcel: Parcel, value: Boolean?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }

        /**
         * Mirror of readInt: null writes one 0, and a value such as 2 writes 1 then 2.
         */
        private fun writeInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
    }
}
