/*
 * Builds the vehicle photo screen. VehiclePhotosScreen connects camera capture, the camera
 * permission and back handling around a Scaffold, and VehiclePhotoCard draws one photo slot. The
 * screen keeps two saveable states: the Uri of the file the camera should write, and the
 * VehiclePhotoInfo being shot. It hands both to the camera-result callback, the permission
 * callback and the content builder, so they all read and write the same values. The top bar's back
 * button goes through the activity's back dispatcher, so it takes the same path as a system back
 * press.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.Manifest
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.models.ltrPhotoUpload.VehiclePhotoInfo
import app.talvelor.bike.ui.composables.SimpleTopBar
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import timber.log.Timber

/**
 * Screen data comes in through state, and user intents go out through onPhotoAction. onPhotoAction
 * is also a remember key for the camera callback, so passing a new lambda instance rebuilds that
 * callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VehiclePhotosScreen(
    state: VehiclePhotosUiState,
    onPhotoAction: (VehiclePhotosAction) -> Unit,
) {
    // rememberSaveable keeps the pending capture Uri across configuration changes and activity
    // recreation, which can happen while the external camera app is in front. Plain remember would
    // lose the Uri before the result comes back.
    val uri: MutableState<Uri?> = rememberSaveable(init = VehiclePhotosScreenVehiclePhotosScreenUriClosure2)
    val selectedPhotoInfo: MutableState<VehiclePhotoInfo?> =
        rememberSaveable(init = VehiclePhotosScreenVehiclePhotosScreenSelectedPhotoInfoClosure2)

    val context = LocalContext.current
    val localContext = LocalContext.current
    // The cast throws ClassCastException if the screen is hosted by anything other than a
    // ComponentActivity. The activity is needed for the back-press callback below.
    val activity = localContext as ComponentActivity
    // TakePicture writes the photo to the Uri passed to launch and returns only a Boolean success.
    // The callback therefore has to get the target from uri and selectedPhotoInfo, not from the
    // result. It is rebuilt only when one of those three keys changes.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(),
            remember(selectedPhotoInfo, uri, onPhotoAction) {
                VehiclePhotosScreenVehiclePhotosScreenCameraLauncherClosure1x1(selectedPhotoInfo, uri, onPhotoAction)
            })
    // Previews cannot request permissions, so a stand-in state is used in inspection mode
    val cameraPermissionState: PermissionState = if (LocalInspectionMode.current) {
        VehiclePhotosScreenRRememberPermissionStateClosure2()
    } else {
        // The permission callback gets the same uri state and camera launcher that a direct
        // capture uses.
        rememberPermissionState(
            permission = Manifest.permission.CAMERA,
            onPermissionResult = VehiclePhotosScreenVehiclePhotosScreenCameraPermissionStateClosure(uri, cameraLauncher)
        )
    }

    // This is null when no dispatcher owner is provided. The safe calls then skip both addCallback
    // and the top bar's back action.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backPressCallback = VehiclePhotosScreenVehiclePhotosScreenBackPressCallbackClosure(activity)
    onBackPressedDispatcher?.addCallback(backPressCallback)

    Timber.e("scaffold")
    // The content lambda receives the Scaffold's inner padding as it and passes it on to the
    // content builder, together with the shared state and launchers.
    Scaffold(
        modifier = Modifier.fillMaxSize(), topBar = {
            SimpleTopBar(title = "Take Photos",
                onBackBtnClick = { onBackPressedDispatcher?.onBackPressed() })
        },
        containerColor = Color.White,
        content = { VehiclePhotosScreenVehiclePhotosScreenClosure2(
            state,
            onPhotoAction,
            context,
            cameraPermissionState,
            selectedPhotoInfo,
            uri,
            cameraLauncher,
        ).invoke(it) },
    )
}

/**
 * The card only reports taps through its two callbacks. The caller decides how adding or removing
 * a photo changes info.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VehiclePhotoCard(
    info: VehiclePhotoInfo,
    modifier: Modifier = Modifier,
    onAddClick: (VehiclePhotoInfo) -> Unit,
    onRemoveClick: (VehiclePhotoInfo) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null or empty localUri means no photo exists for this slot yet. For example, "" shows
        // the empty tile, and any non-empty string is passed to Glide as the image model.
        if (!info.localUri.isNullOrEmpty()) {
            Timber.e("Photo not empty. ${info.localUri}")
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, AppColors.borderLightGrey),
                contentAlignment = Alignment.TopStart,
            ) {
                // aspectRatio(1f) makes a square sized by the available width. Crop fills that
                // square and trims the longer edge of the photo.
                GlideImage(
                    model = info.localUri,
                    contentDescription = "Vehicle Image",
                    modifier = Modifier
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                )
                // The button is declared after the image inside the Box, so it draws on top,
                // pinned to the top-right corner.
                IconButton(
                    onClick = { onRemoveClick(info) }, modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_close), contentDescription = "Add"
                    )
                }
            }
        } else {
            Timber.e("Photo empty.")
            //EMPTY CARD
            Column(
                modifier = Modifier
                    .clickable { if (info.localUri.isNullOrEmpty()) onAddClick(info) }
                    .border(1.dp, AppColors.borderLightGrey, RoundedCornerShape(8.dp))
                    .padding(16.dp)
                    .aspectRatio(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(R.drawable.ic_add_circle_outlined), "Add"
                )
                Spacer(Modifier.height(20.dp))
                // The empty tile shows info.iconUrl rather than localUri, at a fixed 48dp. Fit
                // keeps the whole icon visible.
                GlideImage(
                    model = info.iconUrl,
                    contentDescription = "Bike",
                    modifier = Modifier
                        .size(48.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(8.dp))
            }
        }
        Spacer(Modifier.height(8.dp))
        // Both branches use this label. A null label renders as empty text, so the column still
        // ends with a text row.
        Text(
            text = info.label ?: "",
            color = AppColors.textColorLight,
            fontSize = 14.sp,
            style = MyTypography.openSansLightStyle,
        )
    }
}
