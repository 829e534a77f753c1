/*
 * Composable content that stacks a 24dp spacer above a small app bar titled "Help?" whose
 * visibility follows a boolean state. The back handler is given the NavController, the action
 * handler gets the shared view model, and the secondary handler is one shared instance that holds
 * no values.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.ui.theme.AppColors

/**
 * Keeps the state, controller and view model only so invoke can pass them to the app bar and its
 * handlers.
 */
internal class PayoutDetailScreenPayoutDetailScreenClosure2(
    private val helpEnableState: MutableState<Boolean>,
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(24.dp))
            // Reading helpEnableState.value here ties this composition to the flag, so changing it
            // recomposes the bar and shows or hides it.
            CustomAppBar(
                title = "Help?",
                type = AppBarType.SmallNoTitle,
                visible = helpEnableState.value,
                onBackClick = PayoutDetailScreenPayoutDetailScreenClosure2x1x1(navController),
                onSecondaryClick = PayoutDetailScreenPayoutDetailScreenClosure2x1x2,
                onActionClick = PayoutDetailScreenPayoutDetailScreenClosure2x1x3(logisticsSharedViewModel),
                color = AppColors.appBarColor,
            )
        }
    }
}
