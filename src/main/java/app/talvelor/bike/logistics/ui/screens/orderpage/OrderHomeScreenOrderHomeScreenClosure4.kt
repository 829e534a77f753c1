/*
 * Returns a suspend block that reads the order's expiry time once, then launches a coroutine on
 * the activity's lifecycle scope and the IO dispatcher, passing that value and onTimeText to the
 * block from OrderHomeScreenOrderHomeScreenClosure4x1.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun OrderHomeScreenOrderHomeScreenClosure4(
    context: ComponentActivity,
    orderDetails: MutableState<OrderDetailsResponse?>,
    onTimeText: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    val timeToExpire = orderDetails.value?.time_to_expire?.toIntOrNull()
    context.lifecycleScope.launch(
        Dispatchers.IO,
        block = OrderHomeScreenOrderHomeScreenClosure4x1(timeToExpire, onTimeText)
    )
}
