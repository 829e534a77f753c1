/*
 * Carries a feedback id, an optional message and an optional list of nullable tag ids as a Gson
 * request body, and flattens them to and from an Android Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: long id, message string, then the tag
 * list. CREATOR hands each parcel to that constructor.
 */
package app.talvelor.bike.models.nps

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.requestObjects.BaseRequest
import com.google.gson.annotations.SerializedName

data class UpdateNpsTagsRequest(
    @SerializedName("user_feedback_id")
    var userFeedbackId: Long,
    @SerializedName("message")
    var message: String?,
    @SerializedName("tag_ids")
    var tagId: List<Int?>?
) : BaseRequest(), Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, so a change on one side must be
     * mirrored on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        // A leading 0 marks a null list; each element carries its own null marker
        if (parcel.readInt() != 0) {
            // For example, [5, null] is read from the ints 1, 2, 1, 5, 0, and the count 2 decides
            // how many markers are read.
            List(parcel.readInt()) { if (parcel.readInt() == 0) null else parcel.readInt() }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userFeedbackId)
        parcel.writeString(message)
        // The property is copied to a local so the null check smart-casts, because a mutable
        // property cannot be smart-cast.
        val tagId = tagId
        if (tagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagId.size)
            for (tag in tagId) {
                if (tag == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(tag)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateNpsTagsRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateNpsTagsRequest {
            return UpdateNpsTagsRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateNpsTagsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "UpdateNpsTagsRequest(userFeedbackId=$userFeedbackId, message=$message, tagId=$tagId)"
    }
}
