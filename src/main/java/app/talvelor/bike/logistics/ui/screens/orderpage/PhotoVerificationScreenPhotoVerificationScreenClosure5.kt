/*
 * Copies values from the current order details into local storage and progress state when run as a
 * suspend block. The order earning is saved first, then the first three timer blocks set the three
 * progress floats, and the resulting triple is stored in the shared view model's saved state under
 * final_progress.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure5(
    private val context: ComponentActivity,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        val sp =  LocalStorage.getInstance(context)
        val orderAmount= getOrderDetails(orderDetails)

        // A missing order, detail or earning saves "0".
        sp.saveOrderEarning(orderAmount?.order_details?.order_earning_details?.order_earning ?: "0")

        getOrderDetails(orderDetails)?.order_details?.timer_blocks?.forEachIndexed { index, block ->
            val percentage = (block.completion_percentage ?: 0) / 100f
            // Blocks after the third are ignored, and progress values with no matching block keep
            // their earlier values.
            when (index) {
                0 -> progress1.floatValue = percentage
                1 -> progress2.floatValue = percentage
                2 -> progress3.floatValue = percentage
            }
        }
        val finalProgress= Triple(progress1.floatValue, progress2.floatValue, progress3.floatValue)
        logisticsSharedViewModel.savedStateHandle["final_progress"] = finalProgress
    }
}
