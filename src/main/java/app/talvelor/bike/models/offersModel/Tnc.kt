/*
 * A terms block with a title and a list of nullable subtext strings, read by Gson and passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package app.talvelor.bike.models.offersModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tnc(

	@field:SerializedName("title")
	var title: String?,

	@field:SerializedName("subtexts")
	var subtexts: List<String?>?
): Parcelable {
    /**
     * The order is title first, then the list, matching writeToParcel. A list written as null
     * comes back as null from createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags : Int) {
        parcel.writeString(title)
        parcel.writeStringList(subtexts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tnc> {
        override fun createFromParcel(parcel: Parcel): Tnc {
            return Tnc(parcel)
        }

        override fun newArray(size: Int): Array<Tnc?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Tnc(title=$title, subtexts=$subtexts)"
    }
}
