/*
 * Holds the menu page response: the home menu list, user details, the distance-left card and a
 * last-sync text. It is parcelled by writing each part in turn. Nested objects are written inline
 * behind a presence flag, using their own writeToParcel, and are read back with their class's
 * CREATOR. Each nested format must therefore match its own reader as well as this one.
 */
package app.talvelor.bike.models.wynn.menupage

import android.os.Parcel
import android.os.Parcelable
import app.talvelor.bike.models.bottomNavMenuModel.HomeMenu
import app.talvelor.bike.models.bottomNavMenuModel.UserDetails
import com.google.gson.annotations.SerializedName

data class WynnMenuModel(
    @SerializedName("home_menu_list")  val homeMenuList : ArrayList<HomeMenu>?,
    @SerializedName("user_details") val userDetails: UserDetails?,
    @SerializedName("distance_left") val distanceLeft : WynnKiloMeterConsume?,
    @SerializedName("last_sync_text") val lastSyncText : String?
 ) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val menuList = homeMenuList
        if (menuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as the flag, then its size, then each element inline. For example,
            // two menus write 1, 2, and then the fields of each menu. An empty list writes 1, 0,
            // which stays distinct from a null list's single 0.
            parcel.writeInt(menuList.size)
            for (menu in menuList) {
                menu.writeToParcel(parcel, flags)
            }
        }
        if (userDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No class marker is written here, so the reader has to know the type and calls
            // UserDetails.CREATOR directly.
            userDetails.writeToParcel(parcel, flags)
        }
        if (distanceLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distanceLeft.writeToParcel(parcel, flags)
        }
        // The string is written last to match the final read in createFromParcel.
        parcel.writeString(lastSyncText)
    }

    companion object CREATOR : Parcelable.Creator<WynnMenuModel> {
        override fun createFromParcel(parcel: Parcel): WynnMenuModel {
            return WynnMenuModel(
                homeMenuList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The size read back sets the list's starting capacity, and repeat then reads
                    // exactly that many HomeMenu entries.
                    val list = ArrayList<HomeMenu>(size)
                    repeat(size) { list.add(HomeMenu.CREATOR.createFromParcel(parcel)) }
                    list
                },
                userDetails = if (parcel.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
                distanceLeft = if (parcel.readInt() == 0) null else WynnKiloMeterConsume.CREATOR.createFromParcel(parcel),
                lastSyncText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WynnMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}
