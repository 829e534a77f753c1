package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

/**
 * Side effect of the success page: its top is a dark green gradient, so the status bar icons are
 * drawn light.
 */
internal class SuccessPageSuccessPageClosure6x2(
    private val insetsController: WindowInsetsControllerCompat
) : () -> Unit {
    override fun invoke() {
        insetsController.isAppearanceLightStatusBars = false
    }
}
