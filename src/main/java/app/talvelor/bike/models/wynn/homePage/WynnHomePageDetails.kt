/*
 * Gson fills one owned vehicle's home-page card, and the card travels between screens through
 * Parcel in a hand-written format. writeToParcel and createFromParcel must handle the same fields
 * in the same order. BikeDetails and WeatherDetails use their own parcel methods, while the
 * journey is flattened to three fields and rebuilt from them.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.wynn.responses.JourneyResponseData

import com.google.gson.annotations.SerializedName

/**
 * One owned vehicle's card on the home page: its name, live figures, weather, the state of its
 * last journey and whether the lock button is enabled.
 */
data class WynnHomePageDetails(
    @SerializedName("bike_name")
    val bikeName: String?,
    @SerializedName("cta_enable")
    val ctaEnable: Boolean?,
    @SerializedName("last_sync_text")
    val lastSyncText: String?,
    @SerializedName("guest_tag_text")
    val guestTagText: String?,
    @SerializedName("bike_details")
    val bikeDetails: BikeDetails?,
    @SerializedName("weather_details")
    val weatherDetails: WeatherDetails?,
    @SerializedName("journey_details")
    val wynnJourneyDetails: JourneyResponseData?,
    @SerializedName("wynn_title")
    val wynnTitle: String? = null,
    @SerializedName("bike_number_plate")
    val bikeNumberPlate: String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order; each nullable object (and ctaEnable) is preceded by a
     * presence flag (0 = null, 1 = present), read back in the same order by CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bikeName)
        if (ctaEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ctaEnable takes two ints, the presence flag and then 1 or 0, so true is written as
            // 1, 1 and false as 1, 0.
            parcel.writeInt(if (ctaEnable) 1 else 0)
        }
        parcel.writeString(lastSyncText)
        parcel.writeString(guestTagText)
        if (bikeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bikeDetails.writeToParcel(parcel, flags)
        }
        if (weatherDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weatherDetails.writeToParcel(parcel, flags)
        }
        if (wynnJourneyDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the journey's id, journey_id and journey_processed go into the Parcel;
            // writeValue records a type tag with the value, which lets a null id pass.
            parcel.writeValue(wynnJourneyDetails.id)
            parcel.writeString(wynnJourneyDetails.journey_id)
            parcel.writeInt(wynnJourneyDetails.journey_processed)
        }
        parcel.writeString(wynnTitle)
        parcel.writeString(bikeNumberPlate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WynnHomePageDetails> = object : Parcelable.Creator<WynnHomePageDetails> {
            override fun createFromParcel(parcel: Parcel): WynnHomePageDetails {
                val bikeName = parcel.readString()
                // A 0 flag gives null; otherwise the second int decides, and any value other than
                // 1 reads as false.
                val ctaEnable = if (parcel.readInt() != 0) parcel.readInt() == 1 else null
                val lastSyncText = parcel.readString()
                val guestTagText = parcel.readString()
                val bikeDetails = if (parcel.readInt() != 0) BikeDetails.CREATOR.createFromParcel(parcel) else null
                val weatherDetails = if (parcel.readInt() != 0) WeatherDetails.CREATOR.createFromParcel(parcel) else null
                val journey = if (parcel.readInt() != 0) {
                    // The three flattened fields are passed by position, so JourneyResponseData's
                    // constructor must take them in the order id, journey_id, journey_processed,
                    // as they were written above.
                    JourneyResponseData(
                        parcel.readValue(Int::class.java.classLoader) as Int?,
                        parcel.readString(),
                        parcel.readInt()
                    )
                } else {
                    null
                }
                val wynnTitle = parcel.readString()
                val bikeNumberPlate = parcel.readString()
                return WynnHomePageDetails(bikeName, ctaEnable, lastSyncText, guestTagText, bikeDetails, weatherDetails, journey, wynnTitle, bikeNumberPlate)
            }

            override fun newArray(size: Int): Array<WynnHomePageDetails?> = arrayOfNulls(size)
        }
    }
}
