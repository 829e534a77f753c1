package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.talvelor.bike.R
import app.talvelor.bike.models.ondc.payment.Transaction

@Suppress("unused", "unused")
class EarningHistoryEarningItemInlinedItemsDefaultClosure4(
    private val items: List<Transaction>
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Draws one transaction row at the given index, falling back to the earnings drawable when the icon
     * is absent; no click handler is passed.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        OrderItem(
            itemTitle = item.icon,
            image = R.drawable.ds_earning,
            provider = item.title,
            earnigs = item.subtitle,
            amount = item.value
        )
    }
}
