/*
 * Supplies a top bar: a 24 dp gap above a CustomAppBar of type SmallNoTitle with an empty title.
 * Its back click goes to a WithdrawalHistoryWithdrawalHistoryScreenClosure2x1x1 built from the
 * stored NavController.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.ui.theme.AppColors

/**
 * The NavController is kept only to build the back-click handler, and a new handler is created
 * each time invoke composes.
 */
internal class WithdrawalHistoryWithdrawalHistoryScreenClosure2(
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Spacer(modifier = Modifier.height(24.dp))
            CustomAppBar(
                title = "",
                type = AppBarType.SmallNoTitle,
                visible = false,
                onBackClick = WithdrawalHistoryWithdrawalHistoryScreenClosure2x1x1(navController),
                color = AppColors.appBarBackgroundColor
            )
        }
    }
}
