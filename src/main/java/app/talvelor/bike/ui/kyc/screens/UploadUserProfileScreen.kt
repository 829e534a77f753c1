/*
 * Builds the Compose screen where the user adds a profile photo for a KYC group and uploads it.
 * UploadUserProfileScreen wraps the screen in a Scaffold whose top bar and body come from closure
 * objects. UploadUserProfileScreenContent remembers two pieces of state across recompositions: the
 * captured image Uri and the local image file path. The closures behind the circle, Retake,
 * Upload, the camera launcher and the permission callback are all handed these state holders, not
 * snapshots of their values. The image shown, whether Retake appears and whether Upload is enabled
 * are all recomputed from frontImageUrl and imageFilePath on every recomposition.
 */
package app.talvelor.bike.ui.kyc.screens

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.Util
import app.talvelor.bike.util.parseHexColor
import app.talvelor.design.cards.theme.AppColors
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Entry point for the screen; the back callback takes a Context, so the local context is read here
 * and passed to the top bar closure together with groupItem. The body closure is invoked with the
 * Scaffold's inner padding.
 */
@Composable
fun UploadUserProfileScreen(
    modifier: Modifier = Modifier,
    groupItem: KycGroup,
    onFrontImageSelected: (String) -> Unit,
    onSubmitClicked: (String) -> Unit,
    onBackClicked: (Context) -> Unit,
) {
    // Writes a shared static flag on every composition, before the Scaffold is built.
    CropImage.isEnabled = true
    val context = LocalContext.current
    Scaffold(
        topBar = { UploadUserProfileScreenUploadUserProfileScreenClosure(groupItem, onBackClicked, context).invoke() },
        content = { UploadUserProfileScreenUploadUserProfileScreenClosure2(
            modifier,
            groupItem,
            onFrontImageSelected,
            onSubmitClicked,
        ).invoke(it) },
    )
}

/**
 * Renders one Document: its title and description, a circular photo slot, and a bottom row with
 * Retake and Upload.
 */
@OptIn(ExperimentalGlideComposeApi::class, ExperimentalPermissionsApi::class)
@Composable
fun UploadUserProfileScreenContent(
    modifier: Modifier = Modifier,
    userProfile: Document,
    onFrontImageSelected: (String) -> Unit,
    onSubmitClicked: (String) -> Unit,
) {
    // The Uri and the file path are kept apart; only the file path decides what the circle shows
    // and whether Upload is enabled.
    val capturedImageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val imageFilePath = remember { mutableStateOf<String?>(null) }
    val cameraLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            remember(onFrontImageSelected) {
                UploadUserProfileScreenUploadUserProfileScreenContentCameraLauncherClosure1x1(
                    capturedImageUri,
                    imageFilePath,
                    onFrontImageSelected,
                )
            },
        )
    // Previews get a stand-in permission state instead of a real one
    val cameraPermissionState =
        if (LocalInspectionMode.current) {
            UploadUserProfileScreenRRememberPermissionStateClosure2()
        } else {
            // Outside previews, the permission callback receives the camera launcher and the Uri
            // holder, so the permission result can feed straight into the launcher flow.
            rememberPermissionState(
                Manifest.permission.CAMERA,
                UploadUserProfileScreenUploadUserProfileScreenContentCameraPermissionStateClosure(
                    cameraLauncher,
                    capturedImageUri,
                ),
            )
        }
    Box(
        modifier
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 4.dp),
            Arrangement.Top,
            Alignment.Start,
        ) {
            Text(
                text = userProfile.title ?: "",
                fontSize = 16.sp,
                style = MyTypography.titleStyle,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // When descriptionColor is null, the grey hex fallback is parsed instead, and the same
            // fallback colours the caption under the circle.
            Text(
                text = Util.fromHtml(userProfile.description ?: "").toString(),
                color = Color(
                    parseHexColor(userProfile.descriptionColor ?: "#6B6B6B"),
                ),
                fontSize = 14.sp,
                style = MyTypography.bodyStyle,
            )
            Spacer(modifier = Modifier.height(28.dp))
            // aspectRatio(1f) makes the box square at the column's width, so the circle clip
            // yields a full circle; padding(1.dp) after the border keeps the white background
            // inside the 1dp outline.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .border(
                        width = 1.dp,
                        AppColors.BorderLightGrey,
                        shape = CircleShape,
                    )
                    .padding(1.dp)
                    .background(color = AppColors.White)
                    .clickable(
                        onClick = UploadUserProfileScreenUploadUserProfileScreenContentClosure1x1x1(
                            userProfile,
                            imageFilePath,
                            context,
                            cameraPermissionState,
                            capturedImageUri,
                        ),
                    ),
            ) {
                // The server image takes priority: while frontImageUrl is non-null, a locally
                // captured imageFilePath is not shown in the circle.
                if (userProfile.frontImageUrl != null) {
                    GlideImage(
                        model = userProfile.frontImageUrl,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentDescription = null,
                    )
                } else if (imageFilePath.value != null) {
                    GlideImage(
                        model = imageFilePath.value,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentDescription = null,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.add_circle),
                        contentDescription = null,
                        modifier = Modifier.align(alignment = Alignment.Center),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Centred under the circle; it falls back to a fixed prompt when the document has no
            // frontDescription.
            Text(
                text = userProfile.frontDescription ?: "Take a clear picture of yourself",
                Modifier
                    .align(Alignment.CenterHorizontally),
                color = Color(
                    parseHexColor(userProfile.descriptionColor ?: "#6B6B6B"),
                ),
                fontSize = 14.sp,
                style = MyTypography.bodyStyle,
            )
            // A weighted spacer that fills the column's remaining height.
            Spacer(
                modifier = Modifier
                    .weight(1f, true),
            )
        }
        // Sits 100dp above the bottom edge, as a separator above the bottom-aligned button row.
        Divider(
            thickness = 1.dp,
            modifier = Modifier
                .padding(bottom = 100.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = AppColors.BorderLightGrey,
        )
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            Arrangement.spacedBy(8.dp),
            Alignment.Top,
        ) {
            // Retake appears once either image source exists. Example: frontImageUrl set and
            // imageFilePath null shows Retake, but Upload stays disabled.
            if (userProfile.frontImageUrl != null || imageFilePath.value != null) {
                Button(onClick = UploadUserProfileScreenUploadUserProfileScreenContentClosure1x2x1(
                    userProfile,
                    context,
                    cameraPermissionState,
                    capturedImageUri,
                ), colors = ButtonDefaults.buttonColors(containerColor = AppColors.ButtonColorBlack), contentPadding = PaddingValues(
                    horizontal = 43.dp,
                    vertical = 10.dp,
                )) {
                    Text(
                        text = "Retake",
                    )
                }
            }
            Button(
                onClick = remember(onSubmitClicked) {
                    // The closure gets the path state holder, not its value, so even though it is
                    // remembered only on onSubmitClicked, it can read the current path at click
                    // time.
                    UploadUserProfileScreenUploadUserProfileScreenContentClosure1x2x2x1(imageFilePath, onSubmitClicked)
                },
                modifier = Modifier
                    .padding(bottom = 20.dp),
                enabled = imageFilePath.value != null,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.AppBlue),
                contentPadding = PaddingValues(horizontal = 43.dp, vertical = 10.dp),
            ) {
                Text(text = "Upload")
            }
        }
    }
}
