/*
 * Renders one transaction as an OrderItem inside an animated-visibility content slot. It maps the
 * transaction's fields onto the row and navigates to the order's detail screen when the row is
 * tapped.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.models.ondc.payment.Transaction

internal class EarningHistoryEarningsSectionClosure1x2x1(
    private val transaction: Transaction,
    private val selectedTab: String,
    private val navController: NavController
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        OrderItem(
            itemTitle = transaction.icon,
            image = app.talvelor.bike.R.drawable.ds_earning,
            provider = transaction.title,
            earnigs = transaction.subtitle,
            amount = transaction.value,
            onClick = {
                // Make entire item clickable only for Daily tab
                if (selectedTab == "Daily") {
                    // On any tab other than "Daily", a tap does nothing. The comparison needs the
                    // exact tab title "Daily", and the transaction's order_id becomes the
                    // destination argument.
                    navController.navigate(Dest.OrderDetailScreen(transaction.order_id))
                }
            }
        )
    }
}
