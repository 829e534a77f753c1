/*
 * Action that turns on the light status bar appearance, which gives dark icons.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

internal class OrderCancelScreenOrderCancelScreenClosure11x2(
    private val insetsController: WindowInsetsControllerCompat?
) : Function0<Unit> {
    override fun invoke() {
        // With a null controller this does nothing.
        insetsController?.isAppearanceLightStatusBars = true
    }
}
