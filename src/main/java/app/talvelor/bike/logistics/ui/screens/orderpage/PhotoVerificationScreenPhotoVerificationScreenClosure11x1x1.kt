/*
 * Back-navigation callback: sends force_hide_floating_button with 0L, opposite to the screen's 1L
 * before the camera, then pops the back stack.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility

class PhotoVerificationScreenPhotoVerificationScreenClosure11x1x1(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        Utility.sendData("force_hide_floating_button", 0L)
        navController.popBackStack()
    }
}
