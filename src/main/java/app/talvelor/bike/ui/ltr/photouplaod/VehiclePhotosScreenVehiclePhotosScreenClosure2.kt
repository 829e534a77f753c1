/*
 * Composable body of the vehicle photo scaffold, drawn inside the supplied padding: a header, a
 * two-column grid of photo slots, a divider and an upload button, plus a centred spinner while
 * loading. All displayed data comes from uiState, and user intents leave through onAction. The
 * permission state, selected-photo state, pending URI and camera launcher are not used here
 * directly; they are all handed to the grid's content builder together with uiState, context and
 * onAction.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo
import app.talvelor.bike.ui.composables.ButtonsWithSpacer
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import timber.log.Timber

@OptIn(ExperimentalPermissionsApi::class)
internal class VehiclePhotosScreenVehiclePhotosScreenClosure2(
    private val uiState: VehiclePhotosUiState,
    private val onAction: (VehiclePhotosAction) -> Unit,
    private val context: Context,
    private val cameraPermissionState: PermissionState,
    private val selectedPhotoInfo: MutableState<VehiclePhotoInfo?>,
    private val uri: MutableState<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Content is skipped only when the screen is loading and the list is empty. Loading with
        // photos already present still shows the grid, so the spinner below is drawn over it. Not
        // loading with an empty list shows the header, an empty grid and a disabled button.
        if (((!uiState.isLoading) || !uiState.photoInfoList.isEmpty())) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null header title renders as empty text, so the layout and spacing below stay
                // the same.
                val headerText = uiState.headerTitle ?: ""
                Text(
                    text = headerText,
                    color = AppColors.textColorMedium,
                    fontSize = 14.sp,
                    style = MyTypography.openSansMediumStyle,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                val photoList = uiState.photoInfoList
                // Logs the list's hash code at error level each time this block recomposes.
                Timber.e("grid: ${photoList.hashCode()}")
                Spacer(modifier = Modifier.height(24.dp))
                // Fixed at two columns; weight(1f) gives the grid only the Column's leftover
                // height, so the divider and button after it stay on screen however many slots
                // there are.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    content =
                        VehiclePhotosScreenVehiclePhotosScreenClosure2x1x1(
                            uiState,
                            context,
                            cameraPermissionState,
                            selectedPhotoInfo,
                            uri,
                            cameraLauncher,
                            onAction,
                        ),
                    modifier = Modifier.weight(1f),
                )
                HorizontalDivider(color = AppColors.borderLightGrey)
                Spacer(modifier = Modifier.height(16.dp))
                // Enabled only once every photo slot has a captured image
                val buttonState = photoList.isNotEmpty() && photoList.all { !it.localUri.isNullOrEmpty() }
                // Keyed on onAction, so the same click handler is reused across recompositions and
                // a new one is created only when onAction changes.
                val onSubmitClick = remember(onAction) { VehiclePhotosScreenVehiclePhotosScreenClosure2x1x3x1(onAction) }
                // Arguments are positional: click handler, modifier, enabled flag, then padding,
                // followed by the button label content.
                ButtonsWithSpacer(
                    onSubmitClick,
                    Modifier.align(Alignment.CenterHorizontally),
                    buttonState,
                    PaddingValues(horizontal = 56.dp),
                ) {
                    Text(text = "UPLOAD PHOTOS")
                }
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
        // Checked separately from the branch above and drawn after it in the same scope, so when
        // both apply this full-size box sits on top of the content.
        if ((uiState.isLoading)) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
            ) {
                // A 50dp spinner centred within the padded area.
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp).align(Alignment.Center),
                )
            }
        }
    }
}
