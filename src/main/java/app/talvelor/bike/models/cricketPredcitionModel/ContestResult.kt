/*
 * Holds a contest result that Gson fills from snake_case JSON keys, and makes it Parcelable by
 * hand. Every field is nullable. Strings go through writeString and readString, which keep null.
 * Each Boolean is written as a presence flag followed by its value. The constructor and
 * writeToParcel must therefore stay in step field by field.
 */
package app.talvelor.bike.models.cricketPredcitionModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContestResult(

    @SerializedName("is_visible")
    var isVisible: Boolean? ,

    @SerializedName("title")
    var title: String? ,

    @SerializedName("flag_url")
    var flagUrl: String? ,

    @SerializedName("did_predict_correctly")
    var didPredictCorrectly: Boolean? ,

    @SerializedName("benefit_text")
    var benefitText: String? ,

) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Example: isVisible = false writes 1 then 0, while null writes only 0, so the reader consumes
     * one or two ints for each Boolean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var to a local lets Kotlin smart-cast it to a non-null Boolean inside the
        // else branch.
        val isVisible = this.isVisible
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVisible) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(flagUrl)
        val didPredictCorrectly = this.didPredictCorrectly
        if (didPredictCorrectly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (didPredictCorrectly) 1 else 0)
        }
        parcel.writeString(benefitText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestResult> {
        override fun createFromParcel(parcel: Parcel): ContestResult {
            return ContestResult(parcel)
        }

        override fun newArray(size: Int): Array<ContestResult?> {
            return arrayOfNulls(size)
        }
    }
}
