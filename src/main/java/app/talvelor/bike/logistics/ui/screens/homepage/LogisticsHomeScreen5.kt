/*
 * Runs LogisticsHomeScreen51 with the view model and lazy storage on the IO dispatcher, within the
 * activity's lifecycle scope.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LogisticsHomeScreen5(
    activity: ComponentActivity?,
    viewModel: OndcHomePageViewModel,
    localStorage: Lazy<LocalStorage>
) {
    // A null activity means nothing is launched at all.
    activity?.lifecycleScope?.launch(Dispatchers.IO) {
        LogisticsHomeScreen51(viewModel, localStorage)
    }
}
