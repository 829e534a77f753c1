/*
 * Parcels a match's id, team names and start time so it can travel between Android components.
 * writeToParcel and the Parcel constructor must keep the same order: id flag and value, team A,
 * team B, then start-time flag and value.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The match that a prediction is for: its id, the two team names and its start time in epoch
 * seconds.
 */
data class ConstestDetails(

    @SerializedName("match_id")
    var matchId: Int?,

    @SerializedName("team_a_name")
    var teamAName: String?,

    @SerializedName("team_b_name")
    var teamBName: String?,

    @SerializedName("match_start_time")
    var matchStartTime: Int?,

) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to Int, which a mutable property
        // cannot be. A null writes only a 0, which matches the reader skipping the value.
        val matchId = this.matchId
        if (matchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchId)
        }
        parcel.writeString(teamAName)
        parcel.writeString(teamBName)
        val matchStartTime = this.matchStartTime
        if (matchStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchStartTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ConstestDetails> {
        override fun createFromParcel(parcel: Parcel): ConstestDetails {
            return ConstestDetails(parcel)
        }

        override fun newArray(size: Int): Array<ConstestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
