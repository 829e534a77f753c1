package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.talvelor.bike.models.ondc.payment.EarningData

@Suppress("unused")
internal class EarningHistoryEarningsSectionClosure2(
    private val data: EarningData?,
    private val navController: NavController,
    private val selectedTab: String,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * Composable lambda that captures the earning data, navigation controller, selected tab and
     * modifier, and on each call renders EarningsSection with them in that order.
     */
    @Composable
    override fun invoke() {
        // A null data value is passed on unchanged.
        return EarningsSection(
            data,
            navController,
            selectedTab,
            modifier
        )
    }
}
