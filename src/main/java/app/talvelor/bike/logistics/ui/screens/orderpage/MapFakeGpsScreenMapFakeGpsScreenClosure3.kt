/*
 * Wraps the map screen's composable call with a fixed navigation controller and view model, so the
 * screen can be passed around as a single invokable object.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class MapFakeGpsScreenMapFakeGpsScreenClosure3(
    private val navController: NavController,
    private val viewModel: LogisticsSharedViewModel
) {
    @Composable
    operator fun invoke() {
        MapFakeGpsScreen(navController = navController, viewModel = viewModel)
    }
}
