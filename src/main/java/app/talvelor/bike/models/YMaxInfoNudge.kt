/*
 * Holds a nudge's background color and title, which Gson reads from JSON and Android passes
 * between components as a Parcel, written and read in the order bgColor then title.
 */
package app.talvelor.bike.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class YMaxInfoNudge(
    @SerializedName("bg_color") var bgColor: String?,
    @SerializedName("title") var title: String?
) : Parcelable {
    /**
     * Both fields are nullable, so a null written by writeString comes back as null without any
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YMaxInfoNudge> {
        override fun createFromParcel(parcel: Parcel): YMaxInfoNudge {
            return YMaxInfoNudge(parcel)
        }

        override fun newArray(size: Int): Array<YMaxInfoNudge?> {
            return arrayOfNulls(size)
        }
    }
}
