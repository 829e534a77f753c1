/*
 * Wraps PhotoVerificationScreen as a no-argument composable lambda. It forwards the navigation
 * controller and both view models captured at construction.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class PhotoVerificationScreenPhotoVerificationScreenClosure13(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: OrderPageViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The same three instances are passed on every invocation.
        PhotoVerificationScreen(
            navController,
            logisticsSharedViewModel,
            viewModel
        )
    }
}
