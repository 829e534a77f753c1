/*
 * Request body with a source id and a bike group, sent to JSON under snake_case keys through
 * Gson's SerializedName and also Parcelable, so it can travel in Android bundles or intents.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.requestObjects.BaseRequest

import com.google.gson.annotations.SerializedName

data class LtrFeedbackDetailsRequest(
    @SerializedName("source_id")
    val sourceId: Int,

    @SerializedName("bike_group")
    val bikeGroup: Int,
) : BaseRequest(), Parcelable {
    /**
     * Reads sourceId then bikeGroup, the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sourceId)
        parcel.writeInt(bikeGroup)
    }

    companion object CREATOR : Parcelable.Creator<LtrFeedbackDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): LtrFeedbackDetailsRequest {
            return LtrFeedbackDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<LtrFeedbackDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
