/*
 * When invoked, switches the status bar to light appearance, and does nothing if no insets
 * controller was given.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.core.view.WindowInsetsControllerCompat


internal class OndcHomePageLogisticsHomeScreenClosure15x3x2(private val insetsController: WindowInsetsControllerCompat?) : () -> Unit {
    override fun invoke() {
        insetsController?.isAppearanceLightStatusBars = true
    }
}
