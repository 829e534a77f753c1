/*
 * Carries the lease reservation state returned by the server, with optional nested reservation
 * models, and parcels the whole tree for passing between components. writeToParcel writes each
 * nested model inline into the same Parcel behind a presence flag, and createFromParcel hands the
 * Parcel to that model's CREATOR at the same point. The last three fields have no SerializedName
 * key and are set in app code, but they still travel through the Parcel.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the class can be built empty and filled field by field.
 */
class  LeaseStatusResponse(
    @SerializedName("reservation_status")
    var reservationStatus: String? = null,
    @SerializedName("reservation_details")
    var reservationDetailsModel: ReservationDetailsModel? = null,
    @SerializedName("webview_url")
    var webViewUrl: String? = null,
    @SerializedName("expired_reservation")
    var expiredReservationModel: ExpiredReservationModel? = null,
    @SerializedName("is_first_rental_purchase")
    var isFirstRentalPurchase: Boolean? = null,
    @SerializedName("bike_group")
    var bikeGroup: Int = 0,
    @SerializedName("redirect_action")
    var redirectAction: String? = null,
    @SerializedName("is_swap_approved")
    var isSwapApproved: Boolean? = null,
    var shouldStartBLEProcess: Boolean = false,
    var redirectToKycScreen: Boolean = false,
    var deeplinkServiceTypeId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationStatus)
        // Nullable values are written as a presence flag followed by the value
        val reservationDetails = reservationDetailsModel
        if (reservationDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields with no length prefix, so everything after it
            // is found only by reading it back with the matching creator.
            reservationDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(webViewUrl)
        val expiredReservation = expiredReservationModel
        if (expiredReservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expiredReservation.writeToParcel(parcel, flags)
        }
        val firstRentalPurchase = isFirstRentalPurchase
        if (firstRentalPurchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (firstRentalPurchase) 1 else 0)
        }
        // bikeGroup is a non-null Int, so it is written directly with no flag and reads back as 0
        // when never set.
        parcel.writeInt(bikeGroup)
        parcel.writeString(redirectAction)
        val swapApproved = isSwapApproved
        if (swapApproved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For isSwapApproved = false this writes 1 then 0, which the reader turns back into
            // false rather than null.
            parcel.writeInt(if (swapApproved) 1 else 0)
        }
        // The non-null Booleans take one int each, 1 or 0, with no presence flag.
        parcel.writeInt(if (shouldStartBLEProcess) 1 else 0)
        parcel.writeInt(if (redirectToKycScreen) 1 else 0)
        parcel.writeInt(deeplinkServiceTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaseStatusResponse> {
        override fun createFromParcel(parcel: Parcel): LeaseStatusResponse {
            return LeaseStatusResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReservationDetailsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExpiredReservationModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeaseStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
