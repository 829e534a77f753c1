/*
 * Holds one question with its answer, which Gson fills from JSON by the SerializedName keys, and
 * which can be passed between Android components as a Parcelable.
 */
package app.talvelor.bike.models.rentalOnboardingModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("question")
    val question: String?
) : Parcelable {

    override fun toString(): String {
        return "Question(answer=$answer, question=$question)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(question)
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // Arguments are evaluated left to right, so the first string read becomes answer and
            // the second becomes question, in the order writeToParcel wrote them.
            return Question(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
