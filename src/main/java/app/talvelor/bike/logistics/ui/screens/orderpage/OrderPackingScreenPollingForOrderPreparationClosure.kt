/*
 * Reruns one composable restart group: each call opens a group with a fixed key, skips its content
 * when the composer allows it, and on closing registers a new instance with the same captured
 * values and the adjusted flags, so later recompositions repeat this path.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

/**
 * Restart block of PollingForOrderPreparation: opens its (empty) restart group
 * and registers a fresh copy of itself for the next recomposition.
 */
internal class OrderPackingScreenPollingForOrderPreparationClosure(
    private val context: ComponentActivity,
    private val orderPreparedState: Boolean,
    private val orderDetails: OrderDetailsResponse,
    private val viewModel: OrderPageViewModel,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting the lowest bit before updateChangedFlags adjusts the flags that are checked
        // below and passed on.
        val updatedChanged = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-538835916)
        if ((updatedChanged and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        // If endRestartGroup returns null, the safe call registers nothing.
        composer.endRestartGroup()?.updateScope(
            OrderPackingScreenPollingForOrderPreparationClosure(
                context,
                orderPreparedState,
                orderDetails,
                viewModel,
                updatedChanged
            )
        )
    }
}
