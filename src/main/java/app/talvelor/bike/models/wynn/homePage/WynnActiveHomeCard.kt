/*
 * Holds the text, colours, image URL, action string, state and an optional nested CardButton for a
 * home page card, filled from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the nine fields in constructor order, and createFromParcel reads them back
 * in that same order, so the two must change together. The CardButton is written inline after a
 * presence flag by its own writeToParcel. It is read back through CardButton.CREATOR.
 */
package app.talvelor.bike.models.wynn.homePage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WynnActiveHomeCard(
    @SerializedName("card_border_color")
    var cardBorderColor: String?,
    @SerializedName("button_data")
    var cardButton: CardButton?,
    @SerializedName("card_cta_action")
    var cardCtaAction: String?,
    @SerializedName("card_image_url")
    var cardImageUrl: String?,
    @SerializedName("subtitle")
    var subtitle: String?,
    @SerializedName("subtitle_color")
    var subtitleColor: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("title_color")
    var titleColor: String?,
    @SerializedName("state")
    var state: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardBorderColor)
        // cardButton is a var, so it is copied into a local. This lets the null check and the
        // write use the same value and allows the smart cast.
        val button = cardButton
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This writes the button's data straight into this parcel with no length marker.
            // Reading works only if CardButton.CREATOR consumes exactly what this call writes,
            // leaving the parcel at cardCtaAction.
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(cardCtaAction)
        parcel.writeString(cardImageUrl)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(title)
        parcel.writeString(titleColor)
        // state is written last and pairs with the ninth readString in createFromParcel.
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WynnActiveHomeCard> = object : Parcelable.Creator<WynnActiveHomeCard> {
            override fun createFromParcel(parcel: Parcel): WynnActiveHomeCard {
                return WynnActiveHomeCard(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CardButton.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WynnActiveHomeCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
