/*
 * Holds the display data for one home-page card, including colors, texts, tag settings and an
 * optional billing type, and lets it travel through Android Parcels. The secondary constructor
 * must read fields in exactly the order writeToParcel writes them, so any added, removed or
 * reordered field has to change in both places together.
 */
package app.talvelor.bike.models.homePageAssets

import android.os.Parcel
import android.os.Parcelable

data class HomePageCard(
    val card_subtitle: String,
    val card_title: String,
    val color_one: String,
    val color_two: String,
    val gradient_style: String,
    val image_url: String,
    val in_progress: Boolean,
    val live_journey: Boolean,
    val color_stroke: String,
    val tag: String,
    val bottom_text: String?,
    val bottom_text_color: String?,
    var show_tag: Boolean?,
    var tag_text: String?,
    var tag_text_color: String?,
    var tag_bg_color: String?,
    val billing_type_id: Int?,
) : Parcelable {
    /**
     * The !! reads throw if a slot holds null; writeToParcel fills those slots from non-null
     * properties, so a parcel it wrote reads back cleanly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null value, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card_subtitle)
        parcel.writeString(card_title)
        parcel.writeString(color_one)
        parcel.writeString(color_two)
        parcel.writeString(gradient_style)
        parcel.writeString(image_url)
        // Booleans are stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if(in_progress) 1 else 0)
        parcel.writeInt(if(live_journey) 1 else 0)
        parcel.writeString(color_stroke)
        parcel.writeString(tag)
        parcel.writeString(bottom_text)
        parcel.writeString(bottom_text_color)
        // The local copy lets Kotlin smart-cast the mutable property, which it cannot do on the
        // var itself.
        val show_tag = this.show_tag
        if (show_tag == null) {
            parcel.writeInt(0)
        } else {
            // For example, show_tag = false writes 1 then 0, while null writes only 0, so the
            // reader takes one int instead of two.
            parcel.writeInt(1)
            parcel.writeInt(if (show_tag) 1 else 0)
        }
        parcel.writeString(tag_text)
        parcel.writeString(tag_text_color)
        parcel.writeString(tag_bg_color)
        val billing_type_id = this.billing_type_id
        if (billing_type_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(billing_type_id)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through the static field named CREATOR, so the companion's name
     * must stay.
     */
    companion object CREATOR : Parcelable.Creator<HomePageCard> {
        override fun createFromParcel(parcel: Parcel): HomePageCard {
            return HomePageCard(parcel)
        }

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<HomePageCard?> {
            return arrayOfNulls(size)
        }

    }
}
