/*
 * Carries a journey's route summary and its list of route details, which Gson fills from JSON and
 * which is passed between Android components as a Parcelable. Several property names differ from
 * their JSON keys; for example, header is read from "title". The parcel constructor reads values
 * in exactly the order writeToParcel writes them. The nullable list and the nullable Boolean are
 * each stored with a leading presence int. Each list element is then stored with its own presence
 * int before its fields.
 */
package app.talvelor.bike.models.wrongWayDetection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JourneyRouteHistoryModel(
    @SerializedName("title")
    var header: String?,
    @SerializedName("title_color")
    var headerColor: String?,
    @SerializedName("header_icon")
    var headerIcon: String?,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("subtitle_color")
    var subtitleColor: String?,
    @SerializedName("route_details_list")
    var wrongRouteDetailsList: ArrayList<WrongRouteDetails?>?,
    @SerializedName("footer_title")
    var footerTitle: String?,
    @SerializedName("footer_colour")
    var footerColor: String?,
    @SerializedName("is_wrong_way_journey")
    var isWrongWayJourney: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then a presence flag before each element
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, the list [a, null] is written as 1, 2, 1, a's fields, 0. On reading,
            // the first 1 leads here and size becomes 2. Index 0 reads flag 1 and builds a. Index
            // 1 reads flag 0 and adds null.
            val size = parcel.readInt()
            val list = ArrayList<WrongRouteDetails?>(size)
            var index = 0
            while (index != size) {
                // WrongRouteDetails.CREATOR reads straight after the flag, so it must consume
                // exactly what details.writeToParcel wrote. Otherwise every later field is read
                // from the wrong position.
                list.add(if (parcel.readInt() == 0) null else WrongRouteDetails.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(headerColor)
        parcel.writeString(headerIcon)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleColor)
        val wrongRouteDetailsList = wrongRouteDetailsList
        if (wrongRouteDetailsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wrongRouteDetailsList.size)
            for (details in wrongRouteDetailsList) {
                if (details == null) {
                    parcel.writeInt(0)
                    // A null element writes only its flag, so the number of elements written still
                    // equals the size written before them.
                    continue
                }
                parcel.writeInt(1)
                details.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(footerTitle)
        parcel.writeString(footerColor)
        // Uses the same presence-then-value encoding as the list, so null is kept distinct from
        // false.
        val isWrongWayJourney = isWrongWayJourney
        if (isWrongWayJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWrongWayJourney) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JourneyRouteHistoryModel> {
        override fun createFromParcel(parcel: Parcel): JourneyRouteHistoryModel {
            return JourneyRouteHistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<JourneyRouteHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
