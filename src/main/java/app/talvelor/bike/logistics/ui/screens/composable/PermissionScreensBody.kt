/*
 * Draws the body of one step in the permission flow from the state handed in. loader toggles the
 * loading animation and text holds the title. currentPermission picks the illustration and
 * description, and showSettingsButton decides, together with the overlay case, whether the steps
 * list appears. The button at the bottom passes the three launchers, the view model and
 * showSettingsButton on to PermissionScreensPermissionScreensClosure5x1x2 as its click handler.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.permissions.PermissionData
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class PermissionScreensBody(
    private val scrollState: ScrollState,
    private val loader: State<Boolean>,
    private val text: MutableState<String>,
    private val currentPermission: PermissionData?,
    private val steps: List<String>,
    private val showSettingsButton: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: LogisticsSharedViewModel,
    private val activity: Activity?,
    private val locationLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val overlayPermissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : @Composable (PaddingValues) -> Unit {

    /**
     * Reading loader.value, text.value and showSettingsButton.value inside this composable makes a
     * change to any of them redraw the body.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val white = AppColors.White
        LottieLoaderAnimation(Modifier.background(white), loader.value)
        // The same End alignment is reused below for the button, so it sits at the end edge of the
        // column.
        val horizontalAlignment = Alignment.End
        Column(
            modifier = Modifier.background(white).fillMaxSize().padding(innerPadding).verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment
        ) {
            Spacer(Modifier.height(48.dp))
            // Box holding the permission illustration
            Box(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                val permission = currentPermission?.permission
                // Only the location and notification permission strings have their own image; any
                // other value, including the overlay settings action or a null currentPermission,
                // falls back to the widgets drawable.
                val painter: Painter = if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                    painterResource(R.drawable.ds_location)
                } else if (permission == "android.permission.POST_NOTIFICATIONS") {
                    painterResource(R.drawable.ds_notification_permission)
                } else {
                    painterResource(R.drawable.widgets)
                }
                Image(painter, null)
            }
            Spacer(Modifier.height(28.dp))
            Text(
                text = text.value,
                modifier = Modifier.padding(start = 24.dp, end = 28.dp),
                color = AppColors.Navy,
                fontSize = 32.sp,
                style = MyTypography.SatoshiSemiBoldStyle
            )
            Spacer(Modifier.height(48.dp))
            // With no current permission, a fixed prompt stands in for the description.
            val description = currentPermission?.description ?: "Allow the permission to continue"
            Text(
                text = description,
                modifier = Modifier.padding(start = 24.dp, end = 10.dp),
                color = AppColors.Gray,
                fontSize = 16.sp,
                style = MyTypography.SatoshiRegularStyle
            )
            Spacer(Modifier.height(20.dp))
            // The steps list shows either after showSettingsButton has been set or whenever the
            // current step is the overlay permission, which is granted from a settings screen
            // rather than a dialog.
            if (showSettingsButton.value || currentPermission?.permission == "android.settings.action.MANAGE_OVERLAY_PERMISSION") {
                Steps(steps)
            }
            // The weighted spacer takes whatever height the column has left, placing the button
            // after it.
            Spacer(Modifier.weight(1.0f, true))
            // Click handling and the button's content are delegated to two closure objects; the
            // content one receives viewModel, currentPermission, context and showSettingsButton.
            Button(
                onClick = PermissionScreensPermissionScreensClosure5x1x2(
                    context, currentPermission, viewModel, activity, locationLauncher,
                    notificationPermissionLauncher, overlayPermissionLauncher, showSettingsButton
                ),
                modifier = Modifier.align(horizontalAlignment).padding(top = 28.dp, bottom = 36.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                content = { PermissionScreensPermissionScreensClosure5x1x3(viewModel, currentPermission, context, showSettingsButton).invoke(this) }
            )
        }
    }
}
