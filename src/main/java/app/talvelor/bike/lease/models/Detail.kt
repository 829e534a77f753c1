/*
 * A name and value pair that Gson fills from the keys name and value, and that moves through a
 * Parcel as two strings, name first.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One name and value row of an expired reservation's details.
 */
data class Detail(
    @SerializedName("name")
    var name: String?,
    @SerializedName("value")
    var value: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads
     * when rebuilding it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(parcel)
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
