/*
 * Holds header display settings that Gson fills from snake_case JSON keys, and passes them between
 * Android components as a Parcelable. The parcel constructor reads values in exactly the order
 * writeToParcel writes them: the colour list, five strings, then the nullable flag. Any field that
 * is added or reordered must change both methods together.
 */
package app.talvelor.bike.models.wrongWayDetection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("bg_colors")
    var bgColors: List<String>?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("sub_title_color")
    var subTitleColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("display_header")
    var displayHeader: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bgColors)
        parcel.writeString(icon)
        parcel.writeString(subTitle)
        parcel.writeString(subTitleColor)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        // The local copy lets the nullable var be smart-cast. For example, false writes 1 then 0,
        // and null writes a single 0, which the constructor reads back as null.
        val displayHeader = displayHeader
        if (displayHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayHeader) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable.Creator through the companion named CREATOR and uses it to
     * rebuild a Header.
     */
    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(parcel)
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
