/*
 * Switches the status bar to light appearance, which gives dark icons, and does nothing when there
 * is no insets controller.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

internal class OtpVerificationScreenOtpVerificationScreenClosure9x2(
    private val insetsController: WindowInsetsControllerCompat?
) : () -> Unit {

    override fun invoke() {
        insetsController?.isAppearanceLightStatusBars = true
    }
}
