package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigateToHome

/**
 * "Continue" on the success page: a short vibration, then back to the home page.
 */
internal class SuccessPageSuccessPageClosure6x1x1x3(
    private val context: Context,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        Utility.vibrate(context)
        navigateToHome(navController)
    }
}
