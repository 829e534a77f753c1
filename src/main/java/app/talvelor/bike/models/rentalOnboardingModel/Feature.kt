/*
 * Holds one feature entry of four optional strings, filled by Gson and carried through Parcels in
 * the order image, subTitle, text, title. Card writes Features back to back inside its own parcel,
 * so changing this order or count shifts every field Card reads after its feature list.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("image") val image: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("title") val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subTitle)
        parcel.writeString(text)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feature> {
        /**
         * Arguments are evaluated left to right, so the four reads fill image, subTitle, text and
         * title in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): Feature {
            return Feature(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}
