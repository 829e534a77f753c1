/*
 * Keeps the KYC view model, navigation controller and shared logistics view model, and when
 * invoked calls CompleteProfileScreen with exactly those three values, adding no state or layout
 * of its own.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

/**
 * Re-runs the complete-profile screen with the same arguments on recomposition.
 */
internal class CompleteProfileScreenCompleteProfileScreenClosure5(
    private val kycViewModel: KycViewModel,
    private val navController: NavHostController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CompleteProfileScreen(kycViewModel, navController, logisticsSharedViewModel)
    }
}
