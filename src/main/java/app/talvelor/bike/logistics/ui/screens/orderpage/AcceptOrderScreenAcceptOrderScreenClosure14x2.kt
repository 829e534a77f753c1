/*
 * Switches the status bar to dark icons for a light background. When no insets controller is
 * available, it does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

internal class AcceptOrderScreenAcceptOrderScreenClosure14x2(
    private val insetsController: WindowInsetsControllerCompat?
) : () -> Unit {

    override fun invoke() {
        if (insetsController != null) {
            insetsController.isAppearanceLightStatusBars = true
        }
    }
}
