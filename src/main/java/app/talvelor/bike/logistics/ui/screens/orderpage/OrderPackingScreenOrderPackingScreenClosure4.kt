package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the order-prepared work on the effect's scope. */
class OrderPackingScreenOrderPackingScreenClosure4(
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val orderPreparedState: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The work runs on the passed scope on the IO dispatcher, so it is cancelled when this
     * effect leaves the composition or restarts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(
            Dispatchers.IO,
            block = OrderPackingScreenOrderPackingScreenClosure4x1(viewModel, orderPreparedState, orderDetails)
        )
    }
}
