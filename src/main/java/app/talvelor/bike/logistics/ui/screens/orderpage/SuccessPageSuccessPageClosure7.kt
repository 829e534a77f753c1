/*
 * Calls SuccessPage again with the stored navController, view model and composer when composition
 * restarts it. The Int argument is ignored.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class SuccessPageSuccessPageClosure7(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, unused: Int) {
        // The lowest bit of changed is set before the flags go through updateChangedFlags.
        SuccessPage(navController = navController, logisticsSharedViewModel = logisticsSharedViewModel, composer, updateChangedFlags(changed or 0b0001))
    }
}
