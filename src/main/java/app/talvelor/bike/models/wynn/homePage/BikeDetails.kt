/*
 * Holds home-page bike details, with Gson mapping each JSON key to a property, and passes them
 * between Android components through a Parcel. writeToParcel writes eleven nullable strings in
 * constructor order, and the CREATOR rebuilds an instance by reading them back in that same order.
 * Adding, removing or reordering a property means changing both lists together, or values land in
 * the wrong fields.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a missing JSON key or a null string read back from a
 * Parcel fits without failing.
 */
data class BikeDetails(
   @SerializedName("bike_colour") var bikeColour: String?,
   @SerializedName("bike_dte_image_url") var bikeDteImageUrl: String?,
   @SerializedName("bike_dte_subtitle") var bikeDteSubtitle:String?,
   @SerializedName("bike_dte_unit") var bikeDteUnit: String?,
   @SerializedName("bike_dte_value") var bikeDteValue: String?,
   @SerializedName("bike_image_url") var bikeImageUrl: String?,
   @SerializedName("bike_live_ride_image_url") var bikeLiveRideImageUrl: String?,
   @SerializedName("bike_odo_distance_subtitile") var bikeOdoDistanceSubtitile: String?,
   @SerializedName("bike_odo_distance_unit") var bikeOdoDistanceUnit: String?,
   @SerializedName("bike_odo_distance_value") var bikeOdoDistanceValue: String?,
   @SerializedName("bike_odo_image_url") var bikeOdoImageUrl: String?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BikeDetails> = object : Parcelable.Creator<BikeDetails> {
            override fun createFromParcel(parcel: Parcel): BikeDetails {
                // Arguments are positional. The nth readString matches the nth writeString in
                // writeToParcel, so the first read fills bikeColour and the sixth fills
                // bikeImageUrl.
                return BikeDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BikeDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not consulted. Each field is written once, in the order that createFromParcel reads
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeString(this.bikeColour)
        dest.writeString(this.bikeDteImageUrl)
        dest.writeString(this.bikeDteSubtitle)
        dest.writeString(this.bikeDteUnit)
        dest.writeString(this.bikeDteValue)
        dest.writeString((this.bikeImageUrl))
        dest.writeString(this.bikeLiveRideImageUrl)
        dest.writeString(this.bikeOdoDistanceSubtitile)
        dest.writeString(this.bikeOdoDistanceUnit)
        dest.writeString(this.bikeOdoDistanceValue)
        dest.writeString(this.bikeOdoImageUrl)
    }
}
