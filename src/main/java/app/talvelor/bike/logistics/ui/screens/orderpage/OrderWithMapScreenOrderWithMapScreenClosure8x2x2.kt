package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

/**
 * Handler that asks for a light status bar (dark icons). A null controller makes it do nothing.
 */
internal class OrderWithMapScreenOrderWithMapScreenClosure8x2x2(
    private val insetsController: WindowInsetsControllerCompat?
) : () -> Unit {
    override fun invoke() {
        insetsController?.isAppearanceLightStatusBars = true
    }
}
