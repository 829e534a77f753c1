/*
 * Models the home page assets reply: banner, cards, redirect, city-boundary flag and list, header
 * texts, and navbar and menu-dot switches. It is made Parcelable by hand. writeToParcel and the
 * Parcel constructor must stay in lockstep, writing and reading each field in declaration order.
 * Nested BannerData, HomePageCard and CityList objects are handed to their own writers and
 * CREATORs, so a change on one side must be mirrored on the other.
 */
package app.talvelor.bike.models.homePageAssets

import android.os.Parcel
import android.os.Parcelable

import app.talvelor.bike.models.newHomePage.mapsAndZone.CityList

import com.google.gson.annotations.SerializedName

data class HomePageAssetsResponse(
    val banner_data: BannerData?,
    val home_page_cards: List<HomePageCard>?,
    var redirect: Boolean,
    val redirect_url: String,
    val show_banner: Boolean,
    val is_outside_city_boundry:Boolean?,
    val city_list:List<CityList>?,
    val title: String?,
    val subtitle: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("sub_header")
    val subHeader: String?,
    @SerializedName("show_ondc_navbar")
    val showOndcNavbar: Boolean,
    @SerializedName("show_menu_dot")
    val showMenuDot: Boolean,
) : Parcelable {
    // Nullable values are preceded by a presence flag; lists are written as size followed by the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { HomePageCard.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CityList.CREATOR.createFromParcel(parcel) },
        parcel.readString() ,
        parcel.readString() ,
        parcel.readString() ,
        parcel.readString() ,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means null. A flag of 1 is followed by the banner's five strings, which the
        // constructor reads back through BannerData.CREATOR.
        if (banner_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner_data.writeToParcel(parcel, flags)
        }
        if (home_page_cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so that List(size) in the constructor knows how many cards
            // to read. An empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(home_page_cards.size)
            for (card in home_page_cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (redirect) 1 else 0)
        parcel.writeString(redirect_url)
        parcel.writeInt(if (show_banner) 1 else 0)

        // A nullable Boolean takes a flag and then a value. For example, false writes 1 then 0,
        // and null writes only 0.
        if (is_outside_city_boundry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_outside_city_boundry) 1 else 0)
        }

        if (city_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(city_list.size)
            for (city in city_list) {
                city.writeToParcel(parcel, flags)
            }
        }
        // Nullable strings need no flag, because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeInt(if (showOndcNavbar) 1 else 0)
        parcel.writeInt(if (showMenuDot) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePageAssetsResponse> {
        override fun createFromParcel(parcel: Parcel): HomePageAssetsResponse {
            return HomePageAssetsResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomePageAssetsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
