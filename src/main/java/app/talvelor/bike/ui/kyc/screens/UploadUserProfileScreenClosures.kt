package app.talvelor.bike.ui.kyc.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycGroup
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import java.io.File

/*
 * The lambdas of the profile photo screen (UploadUserProfileScreen / UploadUserProfileScreenContent):
 * the top bar, the content slot, and the camera flow: a tap (or Retake) makes the file the photo
 * goes to and asks for the camera permission; the permission's answer opens the camera on that
 * file; the camera's answer shows the photo and reports its path. Upload reports the path again.
 */

/** The app's FileProvider, through which the camera writes the photo. */
private const val PROFILE_PHOTO_AUTHORITY = "app.talvelor.bike.myfileprovider"

/** A new photo file in the app's pictures folder and its content uri, kept in capturedImageUri. */
private fun prepareProfilePhoto(context: Context, capturedImageUri: MutableState<Uri?>) {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val file = File.createTempFile("PROFILE_" + System.currentTimeMillis() + "_", ".jpg", dir)
    capturedImageUri.value = FileProvider.getUriForFile(context, PROFILE_PHOTO_AUTHORITY, file)
}

/** Top bar: the group's title and the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
internal class UploadUserProfileScreenUploadUserProfileScreenClosure(
    private val groupItem: KycGroup,
    private val onBackClicked: (Context) -> Unit,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { UploadUserProfileScreenUploadUserProfileScreenClosure1x1(groupItem).invoke() },
            navigationIcon = { UploadUserProfileScreenUploadUserProfileScreenClosure1x2(onBackClicked, context).invoke() },
        )
    }
}

/** Content slot: the group's (first) profile photo document under the top bar. */
internal class UploadUserProfileScreenUploadUserProfileScreenClosure2(
    private val modifier: Modifier,
    private val groupItem: KycGroup,
    private val onFrontImageSelected: (String) -> Unit,
    private val onSubmitClicked: (String) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        UploadUserProfileScreenContent(
            modifier = modifier.padding(padding),
            userProfile = groupItem.groupDocuments.firstOrNull() ?: Document(),
            onFrontImageSelected = onFrontImageSelected,
            onSubmitClicked = onSubmitClicked,
        )
    }
}

/** The camera's answer: a taken photo is shown and its path reported. */
internal class UploadUserProfileScreenUploadUserProfileScreenContentCameraLauncherClosure1x1(
    private val capturedImageUri: MutableState<Uri?>,
    private val imageFilePath: MutableState<String?>,
    private val onFrontImageSelected: (String) -> Unit,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val uri = capturedImageUri.value
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            imageFilePath.value = uri.toString()
            onFrontImageSelected(uri.toString())
        }
    }
}

/** The camera permission's answer: granted opens the camera on the prepared file. */
internal class UploadUserProfileScreenUploadUserProfileScreenContentCameraPermissionStateClosure(
    private val cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val capturedImageUri: MutableState<Uri?>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val uri = capturedImageUri.value
        if (granted && uri != null) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraLauncher.launch(intent)
        }
    }
}

/** Tap on the photo: a photo already on the server is kept; otherwise a new one is taken. */
@OptIn(ExperimentalPermissionsApi::class)
internal class UploadUserProfileScreenUploadUserProfileScreenContentClosure1x1x1(
    private val userProfile: Document,
    private val imageFilePath: MutableState<String?>,
    private val context: Context,
    private val cameraPermissionState: PermissionState,
    private val capturedImageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        if (userProfile.frontImageUrl != null || imageFilePath.value != null) return
        prepareProfilePhoto(context, capturedImageUri)
        cameraPermissionState.launchPermissionRequest()
    }
}

/** Retake: a new photo is taken in place of the shown one. */
@OptIn(ExperimentalPermissionsApi::class)
internal class UploadUserProfileScreenUploadUserProfileScreenContentClosure1x2x1(
    private val userProfile: Document,
    private val context: Context,
    private val cameraPermissionState: PermissionState,
    private val capturedImageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        prepareProfilePhoto(context, capturedImageUri)
        cameraPermissionState.launchPermissionRequest()
    }
}

/** Upload: the taken photo's path goes to the caller. */
internal class UploadUserProfileScreenUploadUserProfileScreenContentClosure1x2x2x1(
    private val imageFilePath: MutableState<String?>,
    private val onSubmitClicked: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        imageFilePath.value?.let { onSubmitClicked(it) }
    }
}
