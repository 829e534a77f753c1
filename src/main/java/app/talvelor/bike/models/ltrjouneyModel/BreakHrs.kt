/*
 * Holds a titled list of timing strings taken from the JSON keys timings and title. It passes
 * through a Parcel by writing the list first and then the title, and reading them back in that
 * same order.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BreakHrs(
    @SerializedName("timings")
    var timings: List<String>?,
    @SerializedName("title")
    var title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(timings)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakHrs> {
        /**
         * createStringArrayList pairs with writeStringList, so a null timings list comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): BreakHrs {
            return BreakHrs(
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BreakHrs?> {
            return arrayOfNulls(size)
        }
    }
}
