/*
 * Holds feedback on a reservation or journey: source, rating, bike, free text, improvement keys
 * and issue ids. The Gson annotations map each property to a snake_case JSON key; for example,
 * userFeedback is sent as "comment". The class also implements Parcelable. writeToParcel writes
 * the fields in constructor order, and createFromParcel reads them back in that same order, so the
 * two methods must change together. Each nullable Long and the issue list gets an int presence
 * marker ahead of its value.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument instance has sourceId 0, tokenId 0L and null
 * everywhere else.
 */
data class LtrFeedbackRequest(
    @SerializedName("source_id")
    var sourceId: Int = 0,
    @SerializedName("reservation_id")
    var reservationId: Long? = null,
    @SerializedName("rating")
    var rating: Long? = null,
    @SerializedName("bike_id")
    var bikeId: Long? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("key_to_improve")
    var keyToImprove: List<String>? = null,
    @SerializedName("other_issues_to_improve")
    var otherIssuesToImprove: List<Int>? = null,
    @SerializedName("comment")
    var userFeedback: String? = null,
    @SerializedName("journey_id")
    var journeyId: Long? = null,
    @SerializedName("token_id")
    var tokenId: Long? = 0L,
): BaseRequest(), Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // sourceId is a non-null Int, so it is written with no presence marker.
        parcel.writeInt(sourceId)
        if (reservationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reservationId!!)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rating!!)
        }
        if (bikeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bikeId!!)
        }
        // writeString and writeStringList encode null themselves, so no marker is written for
        // these fields. They are read back with readString and createStringArrayList at the
        // matching positions.
        parcel.writeString(description)
        parcel.writeStringList(keyToImprove)
        // Layout is the marker, then the size, then each element. For example, [4, 7] writes 1, 2,
        // 4, 7. An empty list writes 1, 0 and reads back as an empty list, which is different from
        // null.
        if (otherIssuesToImprove == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherIssuesToImprove!!.size)
            for (res in otherIssuesToImprove!!) {
                parcel.writeInt(res)
            }
        }
        parcel.writeString(userFeedback)
        if (journeyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(journeyId!!)
        }
        // tokenId defaults to 0L rather than null, so a default instance writes the marker 1
        // followed by 0.
        if (tokenId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tokenId!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LtrFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): LtrFeedbackRequest {
            // Each parenthesised if first consumes its marker and then, only when the marker is
            // not 0, reads the value. Because arguments are evaluated in order, these reads must
            // mirror writeToParcel field for field.
            return LtrFeedbackRequest(
                parcel.readInt(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }),
                parcel.readString(),
                parcel.createStringArrayList(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count is read before the elements, and the ArrayList is created with
                    // that capacity so the loop reads exactly size ints.
                    val size = parcel.readInt()
                    val issues = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        issues.add(parcel.readInt())
                    }
                    issues
                }),
                parcel.readString(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<LtrFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}
