package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.navigation.NavController

/** Back action forwarded to the nav controller. */
class OrderPackingScreenOrderPackingScreenClosure7x1x1(
    private val navController: NavController
) : () -> Unit {
    /**
     * Used as the back action; the nav controller handles what going back means.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
