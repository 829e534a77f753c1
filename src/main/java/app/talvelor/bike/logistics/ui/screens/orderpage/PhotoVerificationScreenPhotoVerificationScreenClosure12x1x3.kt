package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

/**
 * Makes the status bar icons dark (light status bar); nothing happens when the controller is null.
 */
internal class PhotoVerificationScreenPhotoVerificationScreenClosure12x1x3(val compat: WindowInsetsControllerCompat?) : () -> Unit {
    override fun invoke() {
        compat?.isAppearanceLightStatusBars = true
    }
}
