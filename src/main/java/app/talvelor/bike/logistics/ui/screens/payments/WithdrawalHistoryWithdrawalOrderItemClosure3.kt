/*
 * Draws one WithdrawalOrderItem from values fixed at construction: title becomes amount, subTitle
 * becomes description, value becomes date and fallbackImage becomes placeholder. Each composition
 * redraws the same row until a new instance is created.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class WithdrawalHistoryWithdrawalOrderItemClosure3(
    private val imageUrl: String,
    private val fallbackImage: Int,
    private val title: String,
    private val subTitle: String,
    private val value: String,
    private val modifier: Modifier,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WithdrawalOrderItem(
            imageUrl = imageUrl,
            placeholder = fallbackImage,
            amount = title,
            description = subTitle,
            date = value,
            modifier = modifier,
            navController = navController
        )
    }
}
