/*
 * Carries a question id and a like value as a request body that inherits the shared device and
 * location fields of BaseRequest, and can be passed through a Parcel.
 */
package app.talvelor.bike.models.requestObjects

import android.os.Parcel
import android.os.Parcelable

data class AnswerFeedbackRequest(val question_id:Int,val like:String):BaseRequest() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerFeedbackRequest> = object : Parcelable.Creator<AnswerFeedbackRequest> {
            override fun createFromParcel(source: Parcel): AnswerFeedbackRequest = source.run {
                AnswerFeedbackRequest(
                    readInt(),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<AnswerFeedbackRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes question_id then like, the order createFromParcel reads them; the non-null type of
     * like keeps the readString()!! there from throwing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this?.writeInt(question_id)
        this?.writeString(like)
        Unit
    }
}
