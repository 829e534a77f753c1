/*
 * Wraps one nullable reservation request id under its JSON key.
 */
package app.talvelor.bike.models.requestObjects

import com.google.gson.annotations.SerializedName

data class ReservationRequestId(
    @field:SerializedName("reservation_request_id")
    var reservationRequestId: Long? = null
)
