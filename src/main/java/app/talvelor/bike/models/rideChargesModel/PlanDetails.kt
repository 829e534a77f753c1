/*
 * Holds three labelled items, each a nullable title and description, filled by Gson from the named
 * JSON keys and passed between Android components as a Parcelable. The Parcel constructor reads
 * the six strings back in exactly the order writeToParcel writes them, and CREATOR sends
 * unparceling to that constructor.
 */
package app.talvelor.bike.models.rideChargesModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlanDetails(
    @SerializedName("firstItem")
    val firstItem: String?,
    @SerializedName("firstItemDesc")
    val firstItemDesc: String?,
    @SerializedName("secondItem")
    val secondItem: String?,
    @SerializedName("secondItemDesc")
    val secondItemDesc: String?,
    @SerializedName("thirdItem")
    val thirdItem: String?,
    @SerializedName("thirdItemDesc")
    val thirdItemDesc: String?
) : Parcelable {
    /**
     * Reads positionally with no keys, so reordering these reads without the same change in
     * writeToParcel would silently swap fields; a null written by writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstItem)
        parcel.writeString(firstItemDesc)
        parcel.writeString(secondItem)
        parcel.writeString(secondItemDesc)
        parcel.writeString(thirdItem)
        parcel.writeString(thirdItemDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanDetails> {
        override fun createFromParcel(parcel: Parcel): PlanDetails {
            return PlanDetails(parcel)
        }

        override fun newArray(size: Int): Array<PlanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
