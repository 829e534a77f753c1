/*
 * Carries a card button's action, label and text color, mapped from JSON keys by Gson and passed
 * across Parcels as three nullable strings. writeToParcel and createFromParcel must use the same
 * order.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardButton(
    @SerializedName("button_action") var buttonAction: String?,
    @SerializedName("text") var text: String?,
    @SerializedName("text_color") var textColor: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardButton> = object : Parcelable.Creator<CardButton> {
            override fun createFromParcel(parcel: Parcel): CardButton {
                // The reads fill buttonAction, then text, then textColor, which mirrors the order
                // in writeToParcel.
                return CardButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CardButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.buttonAction)
        dest.writeString(this.text)
        dest.writeString(this.textColor)
    }
}
