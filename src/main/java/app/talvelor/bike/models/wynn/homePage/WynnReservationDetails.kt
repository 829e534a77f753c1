/*
 * Holds a reservation payload that Gson fills from the JSON keys in the SerializedName
 * annotations, and that Android passes between components as a Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them: the name string, the
 * active int, then each nested object behind a 0/1 presence int. CREATOR hands every parcel to
 * that constructor, so the reader and writer must change together.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.lease.models.BikeBleDetailsResponse

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class WynnReservationDetails(
    @SerializedName("bike_name")
    val bike_name: String?,
    @SerializedName("is_active")
    val is_active: Int,
    @SerializedName("reservation_details")
    val reservationDetails: WynnDetails?,
    @SerializedName("bass_details")
    val bassPlanDetails: BassPlanDetails?,
    @SerializedName("bike_data")
    val bikeDetails: BikeBleDetailsResponse?,
    @SerializedName("baas_due_details")
    val bass_due_details: BaasDueDetails?
) : Parcelable {
    // Each nullable object is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<WynnDetails>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { BassPlanDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { BikeBleDetailsResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { BaasDueDetails.CREATOR.createFromParcel(parcel) },
        ) {
    }

    /**
     * The write order must mirror the constructor's read order. For example, a null
     * bassPlanDetails writes only 0, so the reader skips straight to the bike data flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bike_name)
        parcel.writeInt(is_active)
        if (reservationDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The constructor reads this back through parcelableCreator<WynnDetails>() rather than
            // a hand-written CREATOR, so WynnDetails must read back exactly what its own
            // writeToParcel writes here.
            reservationDetails.writeToParcel(parcel, flags)
        }
        if (bassPlanDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bassPlanDetails.writeToParcel(parcel, flags)
        }
        if (bikeDetails == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bikeDetails.writeToParcel(parcel, flags)
        }
        if (bass_due_details == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bass_due_details.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WynnReservationDetails> {
        override fun createFromParcel(parcel: Parcel): WynnReservationDetails {
            return WynnReservationDetails(parcel)
        }

        /**
         * Parcelable.Creator requires this for typed arrays, so it returns an array of the given
         * size with every slot null.
         */
        override fun newArray(size: Int): Array<WynnReservationDetails?> {
            return arrayOfNulls(size)
        }
    }

}
