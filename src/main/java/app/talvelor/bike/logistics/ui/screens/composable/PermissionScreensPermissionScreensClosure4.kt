/*
 * Composable top app bar for the permission screens, with an empty title and the primary theme
 * colour as its background. Its navigation slot holds NavigationIconContent, so the back arrow
 * finishes the passed Activity.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.talvelor.bike.ui.theme.AppColors

class PermissionScreensPermissionScreensClosure4(private val activity: Activity?) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() =
        TopAppBar(
            title = {},
            navigationIcon = { NavigationIconContent(activity).invoke() },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.primary
            )
        )

}
