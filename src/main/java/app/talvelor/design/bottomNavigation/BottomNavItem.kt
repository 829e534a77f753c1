/*
 * Defines the fixed set of bottom navigation tabs, each with a label, an icon, a navigation route
 * and an item id.
 */
package app.talvelor.design.bottomNavigation

import app.talvelor.design.R

/**
 * Because the class is sealed, a when over BottomNavItem can only cover the objects declared here.
 */
sealed class BottomNavItem(val title: String, val iconResId: Int, val route: String, val itemId: String) {

    // Define Specific Items
    data object Home : BottomNavItem(
        title = "Home",
        iconResId = R.drawable.yulu_new_home,
        route = "home",
        itemId = "action_home"
    )

    /**
     * The route and item id have different names here: the route is "get_help" and the item id is
     * "action_support".
     */
    data object GetHelp : BottomNavItem(
        title = "Help",
        iconResId = R.drawable.yulu_new_get_help,
        route = "get_help",
        itemId = "action_support"
    )

    data object EarnWithYulu : BottomNavItem(
        title = "Earn",
        iconResId = R.drawable.ds_earn_with_yulu,
        route = "earn",
        itemId = "action_earn"
    )

    data object Profile : BottomNavItem(
        title = "Profile",
        iconResId = R.drawable.yulu_new_profile,
        route = "profile",
        itemId = "action_profile"
    )

    data object YuluMoney : BottomNavItem(
        title = "Money",
        iconResId = R.drawable.yulu_new_money,
        route = "yulu_money",
        itemId = "action_money"
    )

    companion object {
        data object Home : BottomNavItem(
            title = "Home",
            iconResId = R.drawable.yulu_new_home,
            route = "home",
            itemId = "action_home"
        )
    }
}
