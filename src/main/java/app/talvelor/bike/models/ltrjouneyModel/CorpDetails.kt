/*
 * Carries corp_id and corp_verification through a Parcel as two plain ints, written and read in
 * that order. Swapping the order on only one side would silently exchange the two values.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcel
import android.os.Parcelable

data class CorpDetails(
    var corp_id: Int,
    var corp_verification: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(corp_id)
        parcel.writeInt(corp_verification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorpDetails> {
        /**
         * Both fields are non-null ints, so no null markers are needed.
         */
        override fun createFromParcel(parcel: Parcel): CorpDetails {
            return CorpDetails(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CorpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
