/*
 * Holds the nav controller, both view models and the two Int masks, so the privacy policy screen
 * can be rebuilt later without the original caller. Calling it forwards the held values to
 * PrivacyPolicyScreen and never uses the Int passed in.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel

// Re-runs PrivacyPolicyScreen with the captured arguments when its scope recomposes.
internal class PrivacyPolicyScreenLambda(
    val navController: NavController,
    val viewModel: LogisticsSharedViewModel,
    val ondcViewModel: OndcHomePageViewModel,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {

    /**
     * The n argument is ignored; only the captured changed and default values reach the screen.
     */
    override fun invoke(composer: Composer, n: Int) {
        // The masks go first, then the composer, then the three captured objects. changed has its
        // lowest bit set before RecomposeScopeImplKt.a, so a changed of 6 becomes 7.
        PrivacyPolicyScreenKt.PrivacyPolicyScreen(
            RecomposeScopeImplKt.a(changed or 0x1),
            default,
            composer,
            navController,
            viewModel,
            ondcViewModel
        )
    }
}
