/*
 * Holds a titled list of journey route records, with a header and a display Boolean, read from
 * JSON through Gson's serialized names and carried across Android parcels. writeToParcel and
 * Creator.createFromParcel must agree field for field. Each nullable header, list or Boolean is
 * preceded by an int flag, 0 for null and 1 for present, and the reader consumes values in exactly
 * the order they were written. Header and journey entries are written and read by their own
 * writeToParcel and CREATOR.
 */
package app.talvelor.bike.models.wrongWayDetection

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreviousDayJourneysModel(
    @SerializedName("header")
    var header: Header?,
    @SerializedName("sub_title")
    var subTitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("journeys")
    var journeys: ArrayList<JourneyRouteHistoryModel>?,
    @SerializedName("display")
    var display: Boolean?
) : Parcelable {

    /**
     * Builds the same shape as a generated data-class toString; header and each journey print
     * through their own toString.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PreviousDayJourneysModel(header=").append(header)
            .append(", subTitle=").append(subTitle)
            .append(", title=").append(title)
            .append(", journeys=").append(journeys)
            .append(", display=")
        return sb.append(display).append(")").toString()
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PreviousDayJourneysModel> = Creator()
    }

    class Creator : Parcelable.Creator<PreviousDayJourneysModel> {
        override fun createFromParcel(parcel: android.os.Parcel): PreviousDayJourneysModel {
            val header = if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel)
            val subTitle = parcel.readString()
            val title = parcel.readString()
            // The list is written as flag, then size, then elements: two journeys give 1, 2,
            // element, element. The size also presizes the ArrayList.
            val journeys = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<JourneyRouteHistoryModel>(size).apply {
                    repeat(size) { add(JourneyRouteHistoryModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            // Two ints encode the nullable Boolean: 0 alone means null, otherwise the second int
            // is 1 for true and 0 for false, so true is 1,1.
            val display = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return PreviousDayJourneysModel(
                header, subTitle, title, journeys, display
            )
        }

        override fun newArray(size: Int): Array<PreviousDayJourneysModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            header!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(subTitle)
        parcel.writeString(title)
        if (journeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val list = journeys!!
            val size = list.size
            parcel.writeInt(size)
            for (element in list) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (display == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (display!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
