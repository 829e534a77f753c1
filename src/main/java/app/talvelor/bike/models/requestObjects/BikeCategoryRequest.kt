/*
 * Request for bikes of one category and group near a given point, adding those four fields to the
 * shared BaseRequest payload.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use only these four properties, so two requests that
 * differ only in inherited fields such as timeStamp compare equal.
 */
data class BikeCategoryRequest(@SerializedName(value = "latitude")
                               var latitude:Double,@SerializedName(value = "longitude")
                               var longitude:Double,@SerializedName(value = "bike_category")
                               var bikeCategory:Int,
                               @SerializedName(value = "bike_group")
                               var bikeGroup:Int = 0):
    BaseRequest() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BikeCategoryRequest> = object : Parcelable.Creator<BikeCategoryRequest> {
            override fun createFromParcel(source: Parcel): BikeCategoryRequest = source.run {
                // Reads two doubles then two ints, the order writeToParcel writes them; the
                // inherited fields take fresh defaults from the BaseRequest constructor.
                BikeCategoryRequest(readDouble(),readDouble(), readInt(),readInt())
                     
            }

            override fun newArray(size: Int): Array<BikeCategoryRequest?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BikeCategoryRequest(latitude=$latitude, longitude=$longitude, bikeCategory=$bikeCategory, bikeGroup=$bikeGroup)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this?.writeDouble(latitude)
        this?.writeDouble(longitude)
        this?.writeInt(bikeCategory)
        this?.writeInt(bikeGroup)
        Unit
    }
}
