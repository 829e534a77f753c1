package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts the order-prepared work on the activity's lifecycle scope. */
class OrderPackingScreenOrderPackingScreenClosure4(
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val orderPreparedState: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is ignored; the work runs on the activity's lifecycle scope on the IO
     * dispatcher, so it outlives this effect and is cancelled only when the activity is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        context.lifecycleScope.launch(
            Dispatchers.IO,
            block = OrderPackingScreenOrderPackingScreenClosure4x1(viewModel, orderPreparedState, orderDetails)
        )
    }
}
