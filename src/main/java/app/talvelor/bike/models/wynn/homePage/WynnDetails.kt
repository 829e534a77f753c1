/*
 * Holds one reservation's ride details, filled from JSON by Gson through the serialized names, and
 * passes it between Android components as a Parcelable. The companion Parceler writes and reads
 * the Parcel by hand, so write and create must handle the same fields in the same order with the
 * same types. The nullable distance is the only field with extra framing.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class WynnDetails(

    @SerializedName("reservation_id")
    val reservationID: String?,
    @SerializedName("corporate_id")
    val corporateID: String?,
    @SerializedName("user_id")
    val userID: String?,
    @SerializedName("bike_category")
    val bikeCategory: Int,
    @SerializedName("bike_group")
    val bikeGroup: Int,
    @SerializedName("bike_name")
    val bikeName: String?,
    @SerializedName("start_dt")
    val startDt: String?,
    @SerializedName("end_dt")
    val endDt: String?,
    @SerializedName("bike_distance_consumed")
    val bikeDistanceConsumed: Double?,
    @SerializedName("status_id")
    val statusID: Int,
    @SerializedName("guest_type")
    val guestType: String?,
    @SerializedName("sale_order_id")
    val saleOrderID: String?
) : Parcelable {
    /**
     * Declaring this Parceler makes Parcelize use these two methods instead of generating its own,
     * so any new field must be added to both.
     */
    companion object : Parceler<WynnDetails> {
        override fun WynnDetails.write(parcel: Parcel, flags: Int) {
            parcel.writeString(reservationID)
            parcel.writeString(corporateID)
            parcel.writeString(userID)
            parcel.writeInt(bikeCategory)
            parcel.writeInt(bikeGroup)
            parcel.writeString(bikeName)
            parcel.writeString(startDt)
            parcel.writeString(endDt)
            // Presence flag (1/0) precedes the optional distance value
            bikeDistanceConsumed.also {
                if(it != null ) {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                } else
                    parcel.writeInt(0)
            }
            // Fields after the distance block are read only correctly if the flag matched whether
            // a double was written.
            parcel.writeInt(statusID)
            parcel.writeString(guestType)
            parcel.writeString(saleOrderID)
         }

        /**
         * Arguments follow the constructor order, which matches the write order. A flag of 0 gives
         * a null distance and reads no double, and any other value reads one.
         */
        override fun create(parcel: Parcel): WynnDetails {
            return WynnDetails(parcel.readString() ,parcel.readString() , parcel.readString(),
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }, parcel.readInt(), parcel.readString()
                , parcel.readString())
        }

    }

}
