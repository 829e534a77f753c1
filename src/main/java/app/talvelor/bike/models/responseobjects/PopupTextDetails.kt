/*
 * Holds the strings for a popup (background colour, call-to-action text, description, title and
 * warning text) and makes them Parcelable. The Creator reads the five strings back in exactly the
 * order writeToParcel writes them, so adding or reordering a property means changing both in step.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcel
import android.os.Parcelable

data class PopupTextDetails(
    val bg_colour : String?,
    val cta_text : String?,
    val description : String?,
    val title : String?,
    val warning_text : String?
) : Parcelable {

    class Creator : Parcelable.Creator<PopupTextDetails> {
        override fun createFromParcel(parcel: Parcel): PopupTextDetails {
            // Kotlin evaluates constructor arguments left to right, so the first readString lands
            // in bg_colour, which matches the first write.
            return PopupTextDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopupTextDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupTextDetails> = Creator()
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bg_colour)
        parcel.writeString(this.cta_text)
        parcel.writeString(this.description)
        parcel.writeString(this.title)
        parcel.writeString(this.warning_text)
    }


}
