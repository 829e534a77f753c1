/*
 * Builds the Scaffold body for photo verification: a loader, a scrollable page with a title and a
 * round photo area, and a bottom progress bar with the continue action. All state comes in through
 * the constructor as Compose state holders owned by the caller. Reading them inside invoke makes
 * this content recompose when they change. The photo shows the compressed image when there is one,
 * and otherwise the captured image. The take-photo flag is written from the saved state handle
 * during composition, and that flag then picks which icon is drawn.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat

import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.CustomLinearProgressBar
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/**
 * Renders the main UI content for the photo verification screen.
 *
 * The padding values provided by the surrounding Scaffold are applied to the title.
 * It arranges the photo with its take-photo button, the progress bar with the continue
 * action and the loader overlay.
 */

internal class PhotoVerificationScreenPhotoVerificationScreenClosure12(private val progressState: MutableState<Boolean>,
    private val isCompressingState: MutableState<Boolean>,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val context: ComponentActivity,
    private val previewImageLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val compressedImageUriState: MutableState<Uri?>,
    private val takePhotoState: MutableState<Boolean>,
    private val viewModel: OrderPageViewModel,
    private val ondcUploadUrlRequest: OndcUploadUrlRequest,
    private val progress1State: MutableFloatState,
    private val progress2State: MutableFloatState,
    private val progress3State: MutableFloatState,
    private val onTimeTextState: MutableState<String>,
    private val orderDetailsState: State<OrderDetailsResponse?>,
    private val disableButtonState: MutableState<Boolean>,
    private val imageUriState: MutableState<Uri?>,
    private val insetsController: WindowInsetsControllerCompat?,
        ) : @Composable (PaddingValues) -> Unit {

    /**
     * Runs on each recomposition; the loader, the page and the side effect are emitted in this
     * order, and the loader's zIndex draws it over the column that follows it.
     */
    @Composable
    override fun invoke(values: PaddingValues) {
        // The loader is visible while either a request is in progress or an image is being
        // compressed. It is hidden only when both flags are false.
        LottieLoaderAnimation(
            Modifier.background(AppColors.screenBackground),
            progressState.value || isCompressingState.value
        )
        // The outer column fills the screen. The inner column gets weight 1f, so it takes all the
        // height the progress bar leaves. This keeps the bar pinned at the bottom while the
        // content above it scrolls.
        Column(modifier = Modifier.fillMaxSize().background(AppColors.screenBackground)) {
            // rememberScrollState keeps the scroll position across recompositions of this content.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // The two paddings add up, so the left inset is 24dp plus the Scaffold's start
                // padding. The large 135dp end inset narrows the title so that it wraps.
                Text(
                    "Click a photo to verify",
                    modifier = Modifier.padding(start = 24.dp, end = 135.dp).padding(values),
                    color = AppColors.titleText,
                    fontSize = 32.sp,
                    style = MyTypography.satoshiSemiBoldStyle
                )
                Spacer(Modifier.height(100.dp))
                // The circle background is painted before clipping. Because clickable comes after
                // clip, its ripple is bounded to the 240dp circle. The click handler receives the
                // shared view model, the activity, the preview launcher and the compressed-URI
                // state.
                Box(
                    modifier = Modifier.size(240.dp)
                        .background(AppColors.photoBackground, CircleShape)
                        .align(Alignment.CenterHorizontally)
                        .clip(CircleShape)
                        .clickable(
                            onClick = PhotoVerificationScreenPhotoVerificationScreenClosure12x1x1x1(
                                logisticsSharedViewModel,
                                context, previewImageLauncher, compressedImageUriState
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The compressed URI takes precedence. The captured URI from the shared view
                    // model is used only while compressedImageUriState is null.
                    AsyncImage(
                        model = compressedImageUriState.value ?: logisticsSharedViewModel.capturedImageUri,
                        contentDescription = "Image from URI",
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    // A missing "take_photo" entry counts as true; only an explicit false shows the retake icon
                    takePhotoState.value =
                        logisticsSharedViewModel.savedStateHandle.get<Boolean>("take_photo") != false
                    // This reads the flag assigned just above, so the assignment has to stay
                    // before it. When the flag is true, it draws take_photo; when it is false, it
                    // draws ic_camera_retake.
                    val painter = rememberAsyncImagePainter(
                        model = if (takePhotoState.value) R.drawable.take_photo else R.drawable.ic_camera_retake,
                        contentScale = ContentScale.Crop
                    )
                    // The 56dp icon is centred over the photo by the Box's contentAlignment. It
                    // has its own click handler, built from the order view model and the upload
                    // URL request, separate from the circle's handler.
                    Image(
                        painter = painter,
                        contentDescription = "Take Photo",
                        modifier = Modifier.size(56.dp)
                            .clip(CircleShape)
                            .clickable(
                                onClick = PhotoVerificationScreenPhotoVerificationScreenClosure12x1x1x2x1(
                                    viewModel,
                                    ondcUploadUrlRequest
                                )
                            )
                    )
                }
                Spacer(Modifier.height(24.dp))
                Spacer(Modifier.weight(1f))
            }
            // The call passes the three progress values and the time text. The CTA label is an
            // empty string until order details arrive. The continue handler is wrapped by
            // Utility.debounceClick with a 1000 ms interval and receives the image URI and
            // progress states.
            CustomLinearProgressBar(
                progress1State.floatValue,
                progress2State.floatValue,
                progress3State.floatValue,
                onTimeTextState.value,
                orderDetailsState.value?.cta_text_name ?: "",
                false,
                disableButtonState.value,
                false,
                Utility.debounceClick(
                    1000L,
                    PhotoVerificationScreenPhotoVerificationScreenClosure12x1x2(
                        context,
                        logisticsSharedViewModel,
                        imageUriState,
                        progressState,
                        viewModel
                    )
                )
            )
            // SideEffect runs after every composition of this content that is applied, passing the
            // insets controller even when it is null.
            SideEffect(PhotoVerificationScreenPhotoVerificationScreenClosure12x1x3(insetsController))
        }
    }
}
