/*
 * Carries one bike category from Gson parsing across Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and Creator reads them back in that same
 * order.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableBikeCategory(
    @SerializedName("bike_category")
    var bikeCategory: Int?,

    @SerializedName("bike_group")
    var bikeGroup: Int?,

    @SerializedName("bike_category_name")
    var bikeCategoryName: String?,

    @SerializedName("image_url")
    var imageUrl:String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag (0 = null, 1 = value follows) and then the value
        val bikeCategory = bikeCategory
        if (bikeCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bikeCategory)
        }
        val bikeGroup = bikeGroup
        if (bikeGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bikeGroup)
        }
        parcel.writeString(bikeCategoryName)
        parcel.writeString(imageUrl)
    }



    class Creator : Parcelable.Creator<AvailableBikeCategory> {
        override fun createFromParcel(parcel: Parcel): AvailableBikeCategory {
            // Reads mirror the write order: flag and value for bikeCategory, then bikeGroup, then
            // both strings. For example, bikeCategory 3 is written as 1, 3 and read back as 3.
            return AvailableBikeCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvailableBikeCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableBikeCategory> = Creator()
    }

}
