/*
 * Carries a feedback request whose fields Gson maps to snake_case JSON keys, and flattens it into
 * an Android Parcel and back. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must keep the same order and encoding: strings go in directly, and each
 * nullable int goes in as a flag followed by its value.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class NpsDataRequest(
    @SerializedName("feedback_event")
    var feedbackEvent: String?,
    @SerializedName("feedback_event_id")
    var feedbackEventId: Int?,
    @SerializedName("mobility_type_id")
    var mobilityTypeId: Int?,
    @SerializedName("feedback_actions")
    var feedbackActions: String,
    @SerializedName("reservation_id")
    var reservationId: Int? = 0
) : BaseRequest() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackEvent)
        // Nullable ints are written as a presence flag followed by the value
        val feedbackEventId = feedbackEventId
        if (feedbackEventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feedbackEventId)
        }
        val mobilityTypeId = mobilityTypeId
        if (mobilityTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mobilityTypeId)
        }
        parcel.writeString(feedbackActions)
        // For reservationId 42 this writes 1 and then 42, but for null it writes only 0, so the
        // reader reads a second int only after a nonzero flag.
        val reservationId = reservationId
        if (reservationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservationId)
        }
    }

    companion object CREATOR : Parcelable.Creator<NpsDataRequest> {
        override fun createFromParcel(parcel: Parcel): NpsDataRequest {
            // Arguments are evaluated left to right, so each flag read is followed at once by its
            // value read, matching the write order; the !! throws if feedbackActions was read back
            // as null.
            return NpsDataRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NpsDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
