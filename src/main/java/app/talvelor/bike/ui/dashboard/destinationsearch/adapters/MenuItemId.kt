package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import androidx.annotation.DrawableRes
import app.talvelor.bike.R

/**
 * The entries of the home menu, each with the redirect id the server gives a menu item (the
 * feature keys that BottomNavMenuFragment acts on) and the local icon shown when the item has no
 * icon URL.
 */
enum class MenuItemId(val redirectId: String, @DrawableRes val iconResId: Int) {
    Explore("EXPLORE", R.drawable.home_ic_menu),
    RideHistory("RIDE_HISTORY", R.drawable.home_ic_menu),
    CallYulu("CALL_YULU", R.drawable.home_ic_menu),
    Password("PASSWORD", R.drawable.home_ic_menu),
    RedeemCode("REDEEM_CODE", R.drawable.home_ic_menu),
    Kyc("KYC", R.drawable.home_ic_menu),
    Income("INCOME", R.drawable.home_ic_menu),
    LeaseDetails("LEASE_DETAILS", R.drawable.home_ic_menu),
    Payments("PAYMENTS", R.drawable.home_ic_menu),
    RentalDetails("RENTAL_DETAILS", R.drawable.home_ic_menu),
    Settings("MENU_SETTINGS", R.drawable.home_ic_menu)
}
