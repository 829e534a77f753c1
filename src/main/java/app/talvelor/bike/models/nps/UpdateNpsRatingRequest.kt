/*
 * Carries a feedback type id, a rating string, a required mobility type id and a feedback action
 * for a request extending BaseRequest, with Gson keys. Only the feedback type id is nullable, so
 * it alone gets a presence flag when parceled; the other three fields are written and read
 * directly in declaration order.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class UpdateNpsRatingRequest(
    @SerializedName("feedback_type_id")
    var feedBackTypeId: Int?,
    @SerializedName("rating")
    var rating: String?,
    @SerializedName("mobility_type_id")
    var mobilityTypeId: Int,
    @SerializedName("feedback_actions")
    var feedbackAction: String?
): BaseRequest(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag 1 precedes the value; a null id is written as a single 0
        parcel.writeInt(
            if(feedBackTypeId != null) {
                // This runs while the outer writeInt argument is being evaluated, so the flag
                // lands first. For id 7 the parcel gets 1 then 7, and createFromParcel reads 1,
                // sees it is nonzero, then reads 7.
                parcel.writeInt(1)
                feedBackTypeId!!
            }
            else 0)
        parcel.writeString(rating)
        parcel.writeInt(mobilityTypeId)
        parcel.writeString(feedbackAction)
    }
    companion object CREATOR : Parcelable.Creator<UpdateNpsRatingRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateNpsRatingRequest {
            return UpdateNpsRatingRequest(
                if(parcel.readInt() == 0)
                    null
                else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateNpsRatingRequest?> {
            return arrayOfNulls(size)
        }
    }

}
