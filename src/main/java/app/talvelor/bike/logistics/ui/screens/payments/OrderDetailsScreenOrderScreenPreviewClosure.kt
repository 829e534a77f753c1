package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable

internal class OrderDetailsScreenOrderScreenPreviewClosure : @Composable () -> Unit {

    /**
     * Preview entry point with a fixed sample id and default collaborators.
     */
    @Composable
    override fun invoke() {
        // Only the order id is given; the other arguments keep their defaults.
        OrderDetailsScreen(orderId = 123L)
    }
}
