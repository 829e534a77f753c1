/*
 * Renders one earnings row. items[index] is cast to EarningData, so a null or any other element
 * throws, and the row is drawn by EarningsSection with the nav controller and selected tab. Its
 * modifier comes from a.a, given the item scope, a plain Modifier, a spring with damping ratio 0.5
 * and stiffness 200, and 6.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.talvelor.bike.models.ondc.payment.EarningData

class EarningHistoryEarningsHistoryScreenInvokeInlinedItemsDefaultClosure3x1x2x4(
    private val items: List<Any?>,
    private val navController: NavController,
    private val selectedTab: String
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        EarningsSection(
            item = items[index] as EarningData,
            navController = navController,
            selectedTab,
            modifier = a.a(
                itemScope,
                Modifier,
                spring(dampingRatio = 0.5f, stiffness = 200f),
                6
            ),
        )
    }

}
