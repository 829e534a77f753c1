/*
 * Request carrying an optional bike name alongside the shared BaseRequest payload, and it is
 * parceled through that one field.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BikeNameRequest(@SerializedName(value = "bike_name")
                           var bikeName:String?=null):BaseRequest() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BikeNameRequest> = object : Parcelable.Creator<BikeNameRequest> {
            override fun createFromParcel(source: Parcel): BikeNameRequest = source.run {
                // readString returns null when null was written, which the nullable bikeName
                // accepts, so an absent name survives the round trip.
                BikeNameRequest(readString())
            }

            override fun newArray(size: Int): Array<BikeNameRequest?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BikeNameRequest(bikeName=$bikeName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this?.writeString(bikeName)
        Unit
    }
}
