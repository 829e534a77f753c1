/*
 * Describes one home menu entry that Gson parses from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any added, removed or reordered
 * field must change both methods together.
 */
package app.talvelor.bike.models.bottomNavMenuModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeMenu(
    @SerializedName("menu_badge_background")
    val menuBadgeBackground: String?,
    @SerializedName("menu_badge_show")
    val menuBadgeShow: Int?,
    @SerializedName("menu_badge_text")
    val menuBadgeText: String?,
    @SerializedName("menu_icon")
    val menuIcon: String?,
    @SerializedName("menu_redirect_id")
    val menuRedirectId: String?,
    @SerializedName("menu_title")
    val menuTitle: String?,
    @SerializedName("menu_subtitle")
    val menuSubTitle: String?,
    @SerializedName("subtitle_color")
    val subtitleColor: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuBadgeBackground)
        // presence flag, then the value when present
        if (menuBadgeShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menuBadgeShow)
        }
        parcel.writeString(menuBadgeText)
        parcel.writeString(menuIcon)
        parcel.writeString(menuRedirectId)
        parcel.writeString(menuTitle)
        parcel.writeString(menuSubTitle)
        parcel.writeString(subtitleColor)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static CREATOR field, which is the
     * field Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<HomeMenu> {
        override fun createFromParcel(parcel: Parcel): HomeMenu {
            // Reads the values back in the order writeToParcel wrote them. The second argument
            // turns the presence flag 0 into null, and flag 1 into the int that follows it; for
            // example, a written 1 then 5 gives menuBadgeShow = 5.
            return HomeMenu(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeMenu?> {
            return arrayOfNulls(size)
        }
    }
}
