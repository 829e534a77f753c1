/*
 * Gson maps the top-level JSON of a pre-ride check onto this class: a status code, a message, and
 * flags for bill payment, ride permission and reservation popup display. The "data" and
 * "reservation_popup_data" keys become nested Data and ReservationPopupData objects.
 */
package app.talvelor.bike.models.journeyModel

import com.google.gson.annotations.SerializedName

data class PreRideCheckNewModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("onBoardBillPaid")
    val onBoardBillPaid: Boolean,
    @SerializedName("reservation_popup_data")
    val reservationPopupData: ReservationPopupData,
    @SerializedName("rideAllowed")
    val rideAllowed: Boolean,
    @SerializedName("show_reservation_popup")
    val showReservationPopup: Boolean,
    @SerializedName("status")
    val status: Int
)
