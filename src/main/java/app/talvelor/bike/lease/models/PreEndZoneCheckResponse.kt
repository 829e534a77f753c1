/*
 * Describes a popup that Gson parses from JSON: two button visibility flags, a type id and
 * optional footer, subtitle and title texts. Being Parcelable, it can travel in an Intent or
 * Bundle, so writeToParcel and createFromParcel must handle the six fields in the same order.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreEndZoneCheckResponse(
    @SerializedName("button_one_visibility")
    val buttonOneVisibility: Boolean,
    @SerializedName("button_two_visibility")
    val buttonTwoVisibility: Boolean,
    @SerializedName("footer")
    val footer: String?,
    @SerializedName("popup_type_id")
    val popupTypeId: Int,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 ints, and reading treats any nonzero as true, so both
        // values come back unchanged.
        parcel.writeInt(if (buttonOneVisibility) 1 else 0)
        parcel.writeInt(if (buttonTwoVisibility) 1 else 0)
        parcel.writeString(footer)
        parcel.writeInt(popupTypeId)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreEndZoneCheckResponse> {
        override fun createFromParcel(parcel: Parcel): PreEndZoneCheckResponse {
            return PreEndZoneCheckResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreEndZoneCheckResponse?> {
            return arrayOfNulls(size)
        }
    }


}
