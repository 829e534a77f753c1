/*
 * Carries the title, subtitle, tag, colours, gradient style and icon URL for a vehicle swap
 * banner, and makes them parcelable so they can pass between Android components. The parcel
 * constructor reads the seven strings and the string array by position, in the order writeToParcel
 * emits them, so reordering or adding a field needs matching edits in both.
 */
package app.talvelor.bike.lease.models

import android.os.Parcel
import android.os.Parcelable

data class BikeSwapBannerDetails(
    val vehicle_swap_title: String?,
    val vehicle_swap_subtitle: String?,
    val vehicle_swap_tag: String?,
    val vehicle_swap_tag_color: String?,
    val vehicle_swap_tag_back_color: String?,
    val gradient_style: String?,
    val icon_url: String?,
    val card_background_colors: Array<String>? = null,
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArray()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicle_swap_title)
        parcel.writeString(vehicle_swap_subtitle)
        parcel.writeString(vehicle_swap_tag)
        parcel.writeString(vehicle_swap_tag_color)
        parcel.writeString(vehicle_swap_tag_back_color)
        parcel.writeString(gradient_style)
        parcel.writeString(icon_url)
        parcel.writeStringArray(card_background_colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BikeSwapBannerDetails> {
        override fun createFromParcel(parcel: Parcel): BikeSwapBannerDetails {
            return BikeSwapBannerDetails(parcel)
        }

        override fun newArray(size: Int): Array<BikeSwapBannerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
