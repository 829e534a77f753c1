/*
 * Holds a reservation's promo plan figures and date strings taken from JSON, and passes them
 * between Android components as a Parcelable. writeToParcel and createFromParcel must visit the
 * eight fields in the same order. Strings are written and read directly. Each nullable number is
 * written as a single 0 when null, or otherwise handed to CommonUtils with 1, and is read back as
 * a marker that is followed by the value only when it is non-zero.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.customView.tooltip.CommonUtils
import com.google.gson.annotations.SerializedName

data class BassPlanDetails(
    @SerializedName("reservation_request_id")
    val reservationRequestID: String?,

    @SerializedName("bike_reservation_promo_type")
    val bikeReservationPromoType: Int?,

    @SerializedName("promo_qty_balance")
    val promoQtyBalance: Int?,
    @SerializedName("promo_qty_used")
    val promoQtyUsed: Int?,
    @SerializedName("promo_qty_given")
    val promoQtyGiven: Int?,
    @SerializedName("start_dt")
    val startDt: String?,
    @SerializedName("end_dt")
    val endDt: String?,
    @SerializedName("duration")
    val duration: Long?

): Parcelable{
    companion object CREATOR : Parcelable.Creator<BassPlanDetails> {
        override fun createFromParcel(parcel: Parcel): BassPlanDetails {
            return BassPlanDetails(
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readLong() }
            )
        }

        override fun newArray(size: Int): Array<BassPlanDetails?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags : Int) {
        // The write order mirrors createFromParcel. Reordering or adding a field on one side only
        // would shift every later read.
        parcel.writeString(reservationRequestID)
        bikeReservationPromoType.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        promoQtyBalance.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        promoQtyUsed.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        promoQtyGiven.let { if (it != null) CommonUtils.writeInteger(parcel, 1, it) else parcel.writeInt(0) }
        parcel.writeString(startDt)
        parcel.writeString(endDt)
        // A null duration writes only the 0 marker, so the reader does not try to read a Long.
        duration.let { if (it != null) CommonUtils.writeLong(parcel, 1, it) else parcel.writeInt(0) }

    }

}
