/*
 * Composable lambda that captures a row's image URL, fallback drawable, title, subtitle, value and
 * click handler, and on each call renders OrderItem with them in that order.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable

internal class EarningHistoryOrderItemClosure4(
    private val imageUrl: String?,
    private val fallbackImage: Int,
    private val title: String,
    private val subTitle: String,
    private val value: String?,
    private val onItemClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return OrderItem(
            imageUrl,
            fallbackImage,
            title,
            subTitle,
            value,
            onItemClick
        )
    }
}
