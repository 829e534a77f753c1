/*
 * Runs as a suspend block that pushes the current order details into shared, stored and screen
 * state, without using the scope it receives. It copies the response into the shared view model,
 * saves the earning, refills the item list, sets up to three progress fractions and stores them
 * together in saved state. It then sets the prepared flag from the order status, navigates when an
 * update response exists, and finally styles the order code. The styling must come last, because
 * its colours depend on the prepared flag that the earlier steps set.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigations.OrderStatus
import app.talvelor.bike.logistics.navigations.navigateToScreen
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/** Syncs order details into shared state, progress bars and the styled order code. */
class OrderPackingScreenOrderPackingScreenClosure5(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val context: ComponentActivity,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val orderItems: SnapshotStateList<String>,
    private val progress1: MutableFloatState,
    private val progress2: MutableFloatState,
    private val progress3: MutableFloatState,
    private val orderPreparedState: MutableState<Boolean>,
    private val updateOrderStatusResponse: State<UpdateOrderStatusResponse?>,
    private val navController: NavController,
    private val annotatedString: MutableState<AnnotatedString>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The received scope is unused, so every step runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = orderDetails.value
        // A null response leaves the previously stored details in place.
        response?.let { logisticsSharedViewModel.orderDetails = it }

        // A missing earning is saved as "0".
        LocalStorage.getInstance(context)
            .saveOrderEarning(orderDetails.value?.order_details?.order_earning_details?.order_earning ?: "0")

        // The list is cleared before addAll, so a repeated run does not add the same items again.
        orderDetails.value?.order_details?.order_items?.let {
            orderItems.clear()
            orderItems.addAll(it)
        }

        // Only the first three blocks are used. A null percentage counts as 0, and 45 becomes
        // 0.45. Values are not clamped, so 150 gives 1.5, and a missing block leaves its bar's
        // earlier value.
        orderDetails.value?.order_details?.timer_blocks?.forEachIndexed { idx, block ->
            val fraction = (block.completion_percentage ?: 0) / 100f
            when (idx) {
                0 -> progress1.floatValue = fraction
                1 -> progress2.floatValue = fraction
                2 -> progress3.floatValue = fraction
            }
        }

        // This is written after the loop, so it holds the values just set or the bars' older
        // values.
        logisticsSharedViewModel.savedStateHandle["final_progress"] =
            Triple(progress1.floatValue, progress2.floatValue, progress3.floatValue)

        // Statuses other than these two leave the flag unchanged.
        if (orderDetails.value?.order_status == OrderStatus.PREPARING.value) {
            orderPreparedState.value = true
        } else if (orderDetails.value?.order_status == OrderStatus.READY_TO_PICK.value) {
            orderPreparedState.value = false
        }

        // This runs after the status check, so an update response forces the flag to false even
        // for a PREPARING order, and the code below then takes the non-prepared colours.
        updateOrderStatusResponse.value?.let {
            logisticsSharedViewModel.initialized = false
            navigateToScreen(navController, it.orderStatus)
            orderPreparedState.value = false
        }

        // This uses the response read at the start, not a fresh read of the state.
        val orderCode = response?.order_details?.order_code
        val codeLen = orderCode?.length ?: 0

        // Codes longer than four characters are split so the last four stand out. For example,
        // "ABC12345" becomes "ABC1" and "2345": muted then primary when prepared, otherwise
        // primary then accent.
        if (codeLen > 4) {
            annotatedString.value = if (orderPreparedState.value) {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.mutedText)) {
                        append(orderCode?.substring(0, codeLen - 4))
                    }
                    withStyle(SpanStyle(color = AppColors.primaryText)) {
                        append(orderCode?.takeLast(4))
                    }
                }
            } else {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.primaryText)) {
                        append(orderCode?.substring(0, codeLen - 4))
                    }
                    withStyle(SpanStyle(color = AppColors.accent)) {
                        append(orderCode?.takeLast(4))
                    }
                }
            }
        } else if (codeLen > 0) {
            // Codes of one to four characters get a single colour. A null or empty code leaves the
            // text unchanged.
            annotatedString.value = if (orderPreparedState.value) {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.primaryText)) { append(orderCode) }
                }
            } else {
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.accent)) { append(orderCode) }
                }
            }
        }
    }
}
