/*
 * Describes one rentable vehicle for display: a new-tag flag, a list of feature strings, an image
 * URL, price text and its title, a title and a numeric bike category. Gson fills it from JSON by
 * the SerializedName keys. writeToParcel flattens it into a Parcel, and Creator.createFromParcel
 * rebuilds it in the same field order.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("enable_new_tag")
    val enableNewTag: Boolean?,
    @SerializedName("feature_list")
    val featureList: List<String?>?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_title")
    val priceTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("bike_category")
    val bikeCategory: Int?
) : Parcelable {

    override fun toString(): String {
        return "Vehicle(enableNewTag=$enableNewTag, featureList=$featureList, imageUrl=$imageUrl, price=$price, " +
                "priceTitle=$priceTitle, title=$title, bikeCategory=$bikeCategory)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enableNewTag = this.enableNewTag
        if (enableNewTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableNewTag) 1 else 0)
        }
        // writeStringList records a null list as a length of -1, and createStringArrayList turns
        // that back into null, so this list needs no separate presence flag.
        parcel.writeStringList(featureList)
        parcel.writeString(imageUrl)
        parcel.writeString(price)
        parcel.writeString(priceTitle)
        parcel.writeString(title)
        val bikeCategory = this.bikeCategory
        if (bikeCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The category goes as a flag and then the value, so category 3 is written as 1, 3 and
            // null as just 0.
            parcel.writeInt(bikeCategory)
        }
    }

    class Creator : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // Arguments are evaluated in order, so each read matches a write in writeToParcel; the
            // first expression uses one int when enableNewTag was null and two ints otherwise.
            return Vehicle(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Creator()
    }


}
