/*
 * Holds an icon and title pair that Gson fills from the JSON keys "icon" and "title", and makes it
 * Parcelable so it can pass between Android components.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceDetails(
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("title")
    var title: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceDetails> {
            // Reads icon, then title, matching the order writeToParcel writes them, so swapping
            // either side would put the title into icon.
            override fun createFromParcel(parcel: Parcel) = InvoiceDetails(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<InvoiceDetails>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(icon)
        writeString(title)
    }
}
