/*
 * Renders the order-acceptance destination. When the navigation host composes this entry, it
 * resolves LogisticsSharedViewModel through Hilt and hands it, together with the captured
 * NavHostController, to AcceptOrderScreen.
 */
package app.talvelor.bike.logistics

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.orderpage.AcceptOrderScreen

internal class MainNavGraphMainNavGraphClosure1x3x30(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Shared view model scoped to the hosting activity
        val context = LocalContext.current as ComponentActivity
        // Passing the activity as the owner means every destination that does the same gets one
        // LogisticsSharedViewModel instance, so state set on another screen is visible here. The
        // cast above throws ClassCastException if the composition is not hosted in a
        // ComponentActivity.
        val viewModel = hiltViewModel<LogisticsSharedViewModel>(context)
        AcceptOrderScreen(
            navController,
            viewModel
        )
    }
}
