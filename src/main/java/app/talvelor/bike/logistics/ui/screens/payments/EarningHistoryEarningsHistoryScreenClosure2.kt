/*
 * Composable header that stacks a 24 dp spacer above a CustomAppBar of type SmallNoTitle labelled
 * "Help?", with false as its third argument and a callback that pops the navigation back stack to
 * leave the screen.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar

class EarningHistoryEarningsHistoryScreenClosure2(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arrangement.Top keeps the spacer and bar at the top, and the bare Modifier adds no size,
        // padding or fill.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            content = {
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
                CustomAppBar(
                    "Help?",
                    AppBarType.SmallNoTitle,
                    false,
                    { navController.popBackStack() },
                )
            }
        )
    }
}
