/*
 * Stores the arguments of one LogisticsHomeScreen call so the call can be repeated through a
 * (Composer, Int) function. invoke ignores its changedFlags argument, ORs the stored changed value
 * with 1 and passes the result through updateChangedFlags; with changed = 4, the value passed in
 * is 5. The default value passes through unchanged.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

internal class OndcHomePageLogisticsHomeScreenClosure16(
    private val viewModel: OndcHomePageViewModel,
    private val kycViewModel: KycViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        LogisticsHomeScreen(
            viewModel,
            kycViewModel,
            logisticsSharedViewModel,
            navController,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
