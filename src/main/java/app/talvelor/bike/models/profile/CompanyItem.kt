/*
 * Holds one selectable company option: its id, title, selection flag, free-text description with
 * its error flag, and an image URL read by Gson from the img_url key. It flattens itself into an
 * Android Parcel and back, and the parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package app.talvelor.bike.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CompanyItem(
        val company_id: Int = 0,
        val compony_title: String? = "",
        var is_selected: Boolean = false,
        var other_description:String?="",
        var other_desc_show_error:Boolean = false,
        @SerializedName("img_url")
        var imgUrl:String?="",
) : Parcelable {
    /**
     * Reads run int, string, flag, string, flag, string, matching writeToParcel; reordering either
     * side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt()!=0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(company_id)
        parcel.writeString(compony_title)
        // Booleans travel as ints, so a flag is written as 1 or 0, and any nonzero int read back
        // becomes true.
        parcel.writeInt(if (is_selected) 1 else 0)
        parcel.writeString(other_description)
        parcel.writeInt(if (other_desc_show_error) 1 else 0)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyItem> {
        override fun createFromParcel(parcel: Parcel): CompanyItem {
            return CompanyItem(parcel)
        }

        override fun newArray(size: Int): Array<CompanyItem?> {
            return arrayOfNulls(size)
        }
    }
}
