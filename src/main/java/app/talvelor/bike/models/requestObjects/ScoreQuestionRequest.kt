/*
 * Carries a position, a numeric id and a type string, writes them to an Android Parcel, and
 * rebuilds them through CREATOR in the same field order.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

data class ScoreQuestionRequest(
    val latitude: Double,
    val longitude: Double,
    val id :Int,
    val type: String
) : BaseRequest() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(id)
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScoreQuestionRequest> {
            override fun createFromParcel(parcel: Parcel): ScoreQuestionRequest {
                // Reads must match writeToParcel's order: two doubles, an int, then a string. The
                // !! throws if the parcel held a null string.
                return ScoreQuestionRequest(parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScoreQuestionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
