/*
 * Groups the three nested objects that Gson maps from constest_details, contest_result and
 * share_details, each nullable and null by default, and parcels them by hand. For a missing part,
 * writeToParcel writes a 0; for a present part, it writes a 1 followed by that part's own fields,
 * passing the caller's flags on unchanged. The constructor reads each flag in the same order and
 * delegates to the matching creator. For ShareDetails, it gets the creator through the
 * kotlinx.parcelize parcelableCreator.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CricketPredictionDetailsModel(

    @SerializedName("constest_details")
    var constestDetails: ConstestDetails? = null,

    @SerializedName("contest_result")
    var contestResult: ContestResult? = null,

    @SerializedName("share_details")
    var shareDetails: ShareDetails? = null,

) : Parcelable {
    // Each nested object is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConstestDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContestResult.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<ShareDetails>().createFromParcel(parcel) else null
    )

    /**
     * Example: if only contestResult is set, the parcel holds 0, then 1 and ContestResult's
     * fields, then 0. Reading mirrors this exactly, so reordering these blocks breaks every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val constestDetails = this.constestDetails
        if (constestDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            constestDetails.writeToParcel(parcel, flags)
        }
        val contestResult = this.contestResult
        if (contestResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contestResult.writeToParcel(parcel, flags)
        }
        val shareDetails = this.shareDetails
        if (shareDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shareDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CricketPredictionDetailsModel> {
        override fun createFromParcel(parcel: Parcel): CricketPredictionDetailsModel {
            return CricketPredictionDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<CricketPredictionDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
