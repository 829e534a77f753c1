/*
 * Calls OrderCancelScreen again with the captured navigation controller and view models. It passes
 * the given composer, the stored changed flags with bit 0x1 set through updateChangedFlags, and
 * the stored default flags unchanged. The incoming p2 argument is not used.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class OrderCancelScreenOrderCancelScreenClosure12(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        OrderCancelScreen(
            navController,
            logisticsSharedViewModel,
            viewModel,
            p1,
            updateChangedFlags(changed or 0x1),
            defaultFlags
        )
    }
}
