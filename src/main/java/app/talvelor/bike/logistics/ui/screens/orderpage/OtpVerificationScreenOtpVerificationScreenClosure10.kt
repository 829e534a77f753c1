/*
 * Keeps the navigation controller, both view models and the two flag masks from one
 * OtpVerificationScreen call, so that call can run again with a new Composer.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

// Restarts OtpVerificationScreen with the same arguments on recomposition
internal class OtpVerificationScreenOtpVerificationScreenClosure10(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, i: Int) {
        // This callee takes the flags, defaults and composer first and the three objects after
        // them, unlike the OtpInputField restart. The invoke Int is unused.
        OtpVerificationScreen(
            updateChangedFlags(
                changed or 1
            ), default, composer, navController, logisticsSharedViewModel, viewModel
        )
    }
}
