/*
 * Holds one titled, typed value plus colour strings for its parts. Gson fills the fields from the
 * JSON keys named in the annotations, and the Parcelable members let an instance travel in an
 * Android Parcel. Writing and reading both walk the six nullable strings in declaration order, so
 * the two must change together.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedData(
    @SerializedName("colour")
    var colour: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("titleColor")
    var titleColor: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("valueColor")
    var valueColor: String?
) : Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel wrote them, and a null written by
     * writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colour)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(valueColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderedData> {
            override fun createFromParcel(parcel: Parcel): OrderedData {
                return OrderedData(parcel)
            }

            override fun newArray(size: Int): Array<OrderedData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
