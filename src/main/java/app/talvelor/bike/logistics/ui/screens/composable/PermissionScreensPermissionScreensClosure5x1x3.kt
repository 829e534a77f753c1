/*
 * Composable label for the permission screen's main button, drawn inside a Row. When
 * showSettingsButtonState is true it reads "Go to settings". Otherwise the label depends on
 * whether the view model reports the location screen as visited and whether fine location is
 * already granted. Both labels share the same padding, font, colour and size.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

class PermissionScreensPermissionScreensClosure5x1x3 (
    private val viewModel: LogisticsSharedViewModel,
    private val currentPermission: PermissionData?,
    private val context: Context,
    private val showSettingsButtonState: MutableState<Boolean>
    ) : @Composable (RowScope) -> Unit
{
    @Composable
    override fun invoke(
        p1: RowScope
    ) {

        // The state is read during composition, so toggling it recomposes this label.
        if (showSettingsButtonState.value)
            Text(
                text = "Go to settings",
                modifier = Modifier.padding(8.dp),
                style = MyTypography.satoshiSemiBoldStyle,
                color = AppColors.primary,
                fontSize = 16.sp
            )
        else Text(
            text = when {
                // Example: if the screen is not visited, the current key is ACCESS_FINE_LOCATION
                // and checkSelfPermission returns PERMISSION_GRANTED, the label is "Got it". A
                // visited screen, any other key or a denied permission gives "Allow access".
                !viewModel.isLocationScreenVisited() -> {
                    if (currentPermission?.permission == Manifest.permission.ACCESS_FINE_LOCATION &&
                        ContextCompat.checkSelfPermission(
                            context,
                            currentPermission.permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        "Got it"
                    } else {
                        "Allow access"
                    }
                }

                else -> "Allow access"
            },
            modifier = Modifier.padding(8.dp),
            style = MyTypography.satoshiSemiBoldStyle,
            color = AppColors.primary,
            fontSize = 16.sp
        )
    }

}
