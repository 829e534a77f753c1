/*
 * Holds fifteen optional strings and an optional Int order, read from JSON by Gson and carried
 * across Android parcels. The JSON keys mix styles, such as line_color and road_name beside
 * subTitle and title2Color. The serialized names, not the property names, must match the payload.
 * writeToParcel writes the fifteen strings in declaration order and then order as a presence flag
 * plus value. Creator.createFromParcel reads them back by position, so adding, removing or
 * reordering a property means changing both sides together.
 */
package app.talvelor.bike.models.wrongWayDetection

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WrongRouteDetails (
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("icon2")
    var icon2: String?,
    @SerializedName("line_color")
    var lineColor: String?,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("subtitleColor")
    var subtitleColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title2")
    var title2: String?,
    @SerializedName("title2Color")
    var title2Color: String?,
    @SerializedName("title3")
    var title3: String?,
    @SerializedName("title3Color")
    var title3Color: String?,
    @SerializedName("titleColor")
    var titleColor: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("valueColor")
    var valueColor: String?,
    @SerializedName("road_name")
    var roadName: String?,
    @SerializedName("order")
    var order: Int?
) : Parcelable {


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists all sixteen properties in declaration order, in the generated data-class format; null
     * fields print as the text null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("WrongRouteDetails(icon=").append(icon)
            .append(", icon2=").append(icon2)
            .append(", lineColor=").append(lineColor)
            .append(", subTitle=").append(subTitle)
            .append(", subtitleColor=").append(subtitleColor)
            .append(", title=").append(title)
            .append(", title2=").append(title2)
            .append(", title2Color=").append(title2Color)
            .append(", title3=").append(title3)
            .append(", title3Color=").append(title3Color)
            .append(", titleColor=").append(titleColor)
            .append(", type=").append(type)
            .append(", value=").append(value)
            .append(", valueColor=").append(valueColor)
            .append(", roadName=").append(roadName)
            .append(", order=").append(order)
            .append(")").toString()
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so the strings need no
        // presence flag of their own.
        parcel.writeString(icon)
        parcel.writeString(icon2)
        parcel.writeString(lineColor)
        parcel.writeString(subTitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(title)
        parcel.writeString(title2)
        parcel.writeString(title2Color)
        parcel.writeString(title3)
        parcel.writeString(title3Color)
        parcel.writeString(titleColor)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(valueColor)
        parcel.writeString(roadName)
        // writeInt has no null form, so a flag comes first: null writes 0 alone, while an order of
        // 7 writes 1 then 7.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WrongRouteDetails> = Creator()
    }

    class Creator : Parcelable.Creator<WrongRouteDetails> {
        override fun createFromParcel(parcel: android.os.Parcel): WrongRouteDetails {
            // Kotlin evaluates arguments left to right, so the fifteen readString calls fill icon
            // through roadName in order. The last argument reads the flag and reads the value only
            // when the flag is nonzero.
            return WrongRouteDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WrongRouteDetails?> {
            return arrayOfNulls(size)
        }
    }
}
