package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The rider refused the delivered items: the refusal goes to the server and the order reloads.
 */
internal class WynnOrderStatusFragmentShowWynnValidationPopupClosure3(
    private val fragment: WynnOrderStatusFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            val orderId = fragment.saleOrderItem?.saleOrderId?.toIntOrNull() ?: return@launch
            fragment.viewModel.onDenyOrder(orderId).collect {
                fragment.refreshOrderPage()
            }
        }
    }
}
