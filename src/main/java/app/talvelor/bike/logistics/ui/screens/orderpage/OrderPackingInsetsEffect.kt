/*
 * Switches the status bar to light appearance (dark icons) while the order is prepared and back
 * otherwise, and does nothing when no insets controller exists.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat

internal class OrderPackingInsetsEffect(
    private val insetsController: WindowInsetsControllerCompat?,
    private val orderPreparedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        insetsController?.isAppearanceLightStatusBars = orderPreparedState.value
    }
}
