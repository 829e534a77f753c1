/*
 * A question and answer pair made Parcelable so it can travel inside an SdFaqModel; writeToParcel
 * writes answer then question, and CREATOR reads them back in that order.
 */
package app.talvelor.bike.ui.wallet.faq.model

import android.os.Parcel
import android.os.Parcelable

data class FaqQuestion(
    val answer: String,
    val question: String
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqQuestion> = object : Parcelable.Creator<FaqQuestion> {
            override fun createFromParcel(parcel: Parcel): FaqQuestion {
                // Reads must follow the write order; !! throws if a null string is read.
                return FaqQuestion(
                    answer = parcel.readString()!!,
                    question = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FaqQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(answer)
        parcel.writeString(question)
    }
}
