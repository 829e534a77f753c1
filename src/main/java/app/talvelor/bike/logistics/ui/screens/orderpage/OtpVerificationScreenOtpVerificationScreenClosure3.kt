/*
 * Copies a fresh order-details result into screen state and then navigates if an order-status
 * update has arrived. First it stores the order earning, replaces the displayed item list and maps
 * up to three timer blocks onto three progress bars. Next it saves the three bar values in the
 * shared view model's saved state. Last, if an update response is present, it clears the loading
 * flags and moves to the screen for that status.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

internal class OtpVerificationScreenOtpVerificationScreenClosure3(
    private val context: ComponentActivity,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val orderItems: SnapshotStateList<String>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val updateOrderStatusResponse: State<UpdateOrderStatusResponse?>,
    private val navController: NavController,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val localStorage = LocalStorage.getInstance(context)
        // A missing earning at any level of the chain is saved as the string "0".
        localStorage.saveOrderEarning(
            orderDetails.value?.order_details
                ?.order_earning_details?.order_earning ?: "0"
        )
        // The list is cleared before addAll, so a repeated run does not add the same items again.
        orderDetails.value?.order_details?.order_items?.let { newItems ->
            orderItems.clear()
            orderItems.addAll(
                newItems
            )
        }

        // For example, a completion_percentage of 75 gives 0.75, and a null percentage gives 0. A
        // block without a matching bar, or a bar without a block, leaves that bar's earlier value
        // in place.
        orderDetails.value?.order_details?.timer_blocks?.forEachIndexed { index, timerBlock ->
            val progressValue = (timerBlock.completion_percentage ?: 0) / 100f
            // Only indices 0 to 2 have a bar. Blocks from index 3 onwards are ignored.
            when (index) {
                0 -> progress1.floatValue = progressValue
                1 -> progress2.floatValue = progressValue
                2 -> progress3.floatValue = progressValue
            }
        }
        // The triple is read after the updates above, so it holds both this run's values and any
        // values kept from earlier runs.
        logisticsSharedViewModel.savedStateHandle["final_progress"] =
            Triple(progress1.floatValue, progress2.floatValue, progress3.floatValue)

        // Navigate to destination
        updateOrderStatusResponse.value?.let {
            // Both loading indicators are cleared before navigation, so the flags do not stay set
            // if the screen is left.
            progress.value = false
            logisticsSharedViewModel.isUpdatingOrderStatus = false
            navigateToScreen(navController, it.orderStatus)
        }
    }
}
