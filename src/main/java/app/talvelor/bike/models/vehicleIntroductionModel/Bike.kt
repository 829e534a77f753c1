/*
 * Holds one bike entry (icon image, subtitle, title) that Gson fills from JSON and Android passes
 * around as a Parcelable. CREATOR rebuilds an instance through the parcel constructor, which reads
 * back what writeToParcel wrote.
 */
package app.talvelor.bike.models.vehicleIntroductionModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Bike(

    @SerializedName("icon_image")
    val iconImage: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * The three reads must follow the write order: iconImage, subTitle, then title. Changing the
     * order on one side only would swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconImage)
        parcel.writeString(subTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * VehicleIntroductionModel calls this directly to read each parcelled bike.
     */
    companion object CREATOR : Parcelable.Creator<Bike> {
        override fun createFromParcel(parcel: Parcel): Bike {
            return Bike(parcel)
        }

        override fun newArray(size: Int): Array<Bike?> {
            return arrayOfNulls(size)
        }
    }
}
