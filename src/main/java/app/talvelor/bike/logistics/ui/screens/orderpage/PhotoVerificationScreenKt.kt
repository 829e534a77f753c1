/*
 * Composes the photo verification step of an order page. It connects view-model flows and LiveData
 * to local Compose state and to activity-result launchers. State holders are remembered once and
 * passed to closure objects, which serve as launcher callbacks, LaunchedEffect bodies and Scaffold
 * slots, so all of them share the same holders. Control runs through keyed effects: a non-null
 * upload URL response is saved to the shared model's saved state and then starts the camera
 * permission request, whose launcher is given the image capture launcher. An expiry countdown
 * feeds estTime, and closures draw the top bar and content from this shared state.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PhotoVerificationScreen(
    controller: NavController,
    model: LogisticsSharedViewModel,
    orderPageModel: OrderPageViewModel = hiltViewModel()
) {
    val activity: ComponentActivity = LocalContext.current as ComponentActivity
    val takePhoto = remember {
        // A missing "take_photo" key gives null, which is not false, so the photo step is shown by
        // default; only an explicit false hides it.
        mutableStateOf(model.savedStateHandle.get<Boolean>("take_photo") != false)
    }
    val capturedImageUri = remember {
        mutableStateOf<Uri?>(null)
    }
    // Uri of the file the camera writes the photo to
    val uri = remember { AtomicReference<Uri?>(null) }
    val window = activity.window
    // Null when the activity has no window; anything given insetsController must handle that.
    val insetsController = window?.let { WindowInsetsControllerCompat(it, it.decorView) }

    // The storage instance is built only on first access, so effects that never read it never
    // create it.
    val localStorage = lazy(PhotoVerificationScreenPhotoVerificationScreenLocalStorageClosure2(activity))
    val isLoadingFetchPickUpViaQrResponse = remember {
        mutableStateOf(false)
    }
    val compressedImageUri =
        rememberSaveable(init = PhotoVerificationScreenPhotoVerificationScreenCompressedImageUriClosure2)
    val coroutineScope = rememberCoroutineScope()
    val verificationProgress = remember {
        // The three progress values are seeded from the components of model.finalProgress (first,
        // second, third) and are then owned by the closures that receive them.
        mutableFloatStateOf(model.finalProgress.first)
    }
    val sessionProgress = remember {
        mutableFloatStateOf(model.finalProgress.second)
    }
    val dailyProgress = remember {
        mutableFloatStateOf(model.finalProgress.third)
    }
    // The retake icon starts visible only while the shared model holds no captured image.
    val showRetakeIcon = remember { mutableStateOf(model.capturedImageUri == null) }

    val userId = LocalStorage.getInstance(activity).getUser().id
    val uploadPhotoResponse = Utility.collectFlowAsState(orderPageModel.uploadUrlResponse)
    val updateOrderDetailRequest = OndcUploadUrlRequest(userId)

    var url: String? = null
    // The same reference is handed to both the permission closure and the scanned-order effect, so
    // a path set by one can be read by the other.
    val imagePath = AtomicReference<String?>(null)

    // This launcher must exist before permissionResult is built, because the permission closure is
    // given it.
    val imageCaptureResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoVerificationScreenPhotoVerificationScreenActivityResultRegistryClosure(
                uri,
                coroutineScope,
                model,
                capturedImageUri,
                isLoadingFetchPickUpViaQrResponse,
                showRetakeIcon,
                activity,
                compressedImageUri
            )
        )

    /**
     * Permission launcher for requesting access for using camera
     */
    val permissionResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PhotoVerificationScreenPhotoVerificationScreenCameraPermissionLauncherClosure(
                activity,
                imagePath,
                uri,
                imageCaptureResult,
                model
            )
        )
    // Keyed on the response value, so it re-runs on each new upload response; the initial null is
    // skipped.
    LaunchedEffect(uploadPhotoResponse.value) {
        if (uploadPhotoResponse.value != null) {
            url = uploadPhotoResponse.value?.url
            // The URL goes into savedStateHandle before the camera permission is requested, so it
            // is already stored when the capture flow starts.
            url?.let { model.savedStateHandle["upload_url"] = it }
            Utility.sendData("force_hide_floating_button", 1L)
            permissionResult.launch("android.permission.CAMERA")
        }
    }

    val doneWithLoadingFetchPickupTimeApi = remember {
        mutableStateOf(false)
    }
    // Stays "On-Time" until the countdown effect first writes a value.
    val estTime = remember { mutableStateOf("On-Time") }
    val pickUpOrderIdResponse = Utility.collectFlowAsState(orderPageModel.pickUpOrderIdResponse)
    val scannedOrderResponse = Utility.collectFlowAsState(orderPageModel.scannedOrderResponse)
    val pickUpOrderIdOTPResponse = Utility.collectFlowAsState(orderPageModel.pickUpOrderIdOtpResponse)
    model.capturedImageUri.toString()
    LaunchedEffect(
        pickUpOrderIdResponse.value,
        PhotoVerificationScreenPhotoVerificationScreenClosure2x1(
            pickUpOrderIdResponse,
            doneWithLoadingFetchPickupTimeApi
        )
    )
    // A Unit key runs these two effects once each time the screen enters composition.
    LaunchedEffect(
        Unit,
        PhotoVerificationScreenPhotoVerificationScreenClosure3(orderPageModel, localStorage)
    )
    LaunchedEffect(Unit, PhotoVerificationScreenPhotoVerificationScreenClosure4(window))

    val photoPreviewResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoVerificationScreenPhotoVerificationScreenPreviewImageLauncherClosure
        )

    // Both effects keyed on data.value restart whenever the LiveData emits a different
    // order-details value.
    val data = orderPageModel.orderDetailsResponse.observeAsState()
    val loading = Utility.collectFlowAsState(orderPageModel.updateOrderStatusResponse)
    LaunchedEffect(
        data.value,
        PhotoVerificationScreenPhotoVerificationScreenClosure5(
            activity,
            model,
            data,
            verificationProgress,
            sessionProgress,
            dailyProgress
        )
    )
    LaunchedEffect(data.value, PhotoVerificationScreenPhotoVerificationScreenClosure6(model, data))
    LaunchedEffect(
        pickUpOrderIdOTPResponse.value,
        PhotoVerificationScreenPhotoVerificationScreenClosure7x1(
            pickUpOrderIdOTPResponse,
            doneWithLoadingFetchPickupTimeApi
        )
    )
    LaunchedEffect(
        loading.value,
        PhotoVerificationScreenPhotoVerificationScreenClosure8(
            loading,
            model,
            controller,
            doneWithLoadingFetchPickupTimeApi
        )
    )
    LaunchedEffect(
        scannedOrderResponse.value,
        PhotoVerificationScreenPhotoVerificationScreenClosure9(
            scannedOrderResponse,
            model,
            imagePath,
            orderPageModel,
            data,
            localStorage,
            doneWithLoadingFetchPickupTimeApi
        )
    )
    // Restarts each time the expiry value changes.
    LaunchedEffect(data.value?.time_to_expire) {
        val timeToExpire = data.value?.time_to_expire?.toIntOrNull()
        // Counts the remaining minutes down once a minute
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A missing or non-numeric time_to_expire shows "0 min left" at once.
            if (timeToExpire == null) {
                estTime.value = "0 min left"
                return@launch
            }
            // time_to_expire is read as epoch seconds. For example, a value 150 s ahead shows "2
            // min left" (integer division), then "1 min left" after 60 s with 90 left, then "0 min
            // left" once 30 is reduced to -30.
            var secondsLeft = timeToExpire - System.currentTimeMillis() / 1000
            while (secondsLeft > 0L) {
                estTime.value = "${secondsLeft / 60} min left"
                delay(60000L)
                secondsLeft -= 60
            }
            estTime.value = "0 min left"
        }
    }
    // The content closure receives the Scaffold's inner padding as `it`.
    Scaffold(
        modifier = Modifier.padding(bottom = 24.dp),
        topBar = { PhotoVerificationScreenPhotoVerificationScreenClosure11(controller).invoke() },
        content = { PhotoVerificationScreenPhotoVerificationScreenClosure12(
            doneWithLoadingFetchPickupTimeApi,
            isLoadingFetchPickUpViaQrResponse,
            model,
            activity,
            photoPreviewResult,
            compressedImageUri,
            takePhoto,
            orderPageModel,
            updateOrderDetailRequest,
            verificationProgress,
            sessionProgress,
            dailyProgress,
            estTime,
            data,
            showRetakeIcon,
            capturedImageUri,
            insetsController
        ).invoke(it) }
    )
}
