/*
 * Re-enters PermissionScreens with the same navController and viewModel when Compose restarts that
 * composable, ignoring the incoming Int and passing the stored changed flags with the lowest bit
 * set through updateChangedFlags.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import kotlin.jvm.internal.Lambda

internal class PermissionScreensRecompose(
    private val navController: NavController,
    private val viewModel: LogisticsSharedViewModel,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, it: Int) {
        PermissionScreens(navController, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
