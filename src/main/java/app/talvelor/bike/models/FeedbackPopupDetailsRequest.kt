/*
 * Holds a request for feedback popup details, with a required feedback type ID and an optional
 * entity ID. It extends BaseRequest and can be passed between Android components as a Parcelable.
 * The type ID goes into the parcel first, followed by a flag that marks whether an entity ID is
 * present.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class FeedbackPopupDetailsRequest(
    @SerializedName("feedback_type_id") var feedbackTypeId: Int,
    @SerializedName("entity_id") var entityId: Long?
) : BaseRequest(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedbackTypeId)
        entityId?.let {
            // writes the presence flag, then the value
            CommonUtils.writeLong(parcel, 1, it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackPopupDetailsRequest> {
        /**
         * Reads in the same order the data was written: first the type ID, then the flag. A flag
         * of 0 yields a null entityId and no long is read. Otherwise the next long becomes the
         * entity ID.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackPopupDetailsRequest {
            return FeedbackPopupDetailsRequest(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FeedbackPopupDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
