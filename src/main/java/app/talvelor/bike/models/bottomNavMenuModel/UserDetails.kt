/*
 * Carries the user's image, title and running totals, all as nullable strings, parsed from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel writes the five fields
 * as strings in declaration order, and createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package app.talvelor.bike.models.bottomNavMenuModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("user_image")
    val userImage: String?,
    @SerializedName("user_title")
    val userTitle: String?,
    @SerializedName("user_total_calories")
    val userTotalCalories: String?,
    @SerializedName("user_total_carbon")
    val userTotalCarbon: String?,
    @SerializedName("user_total_distance")
    val userTotalDistance: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userImage)
        parcel.writeString(userTitle)
        parcel.writeString(userTotalCalories)
        parcel.writeString(userTotalCarbon)
        parcel.writeString(userTotalDistance)
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            // Values are matched to fields only by their position in the parcel, so swapping two
            // reads here would silently move, say, the calories value into the carbon field.
            return UserDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
