/*
 * Holds the Gson-parsed home menu list and user details; either is null if absent from the JSON.
 */
package app.talvelor.bike.models.bottomNavMenuModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BottomNavMenuModel(
    @SerializedName("home_menu_list")
    val homeMenuList: ArrayList<HomeMenu>?,
    @SerializedName("user_details")
    val userDetails: UserDetails?
)
