/*
 * Handles the take-photo action. When the activity reports GPS off, it stops early with a dialog
 * and a toast. Otherwise it hides the floating button, flags take_photo in the shared saved state
 * and vibrates, then checks GPS again. Finally it starts uploadCompressedImage on the IO
 * dispatcher for the captured or local image URI, turning progress on first.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PhotoVerificationScreenPhotoVerificationScreenClosure12x1x2(
    private val context: ComponentActivity,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val imageUri: MutableState<Uri?>,
    private val progress: MutableState<Boolean>,
    private val viewModel: OrderPageViewModel
) : () -> Unit {
    override fun invoke() {
        // The GPS check applies only when the host is a LogisticsHomeActivity; other activities
        // skip it.
        if(
            context is LogisticsHomeActivity
            && !context.isGpsEnabled()
                ) {
            context.showGpsDisabledDialog()
            Toast.makeText(
                context,
                "Please enable GPS/Location",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        Utility.sendData("force_hide_floating_button", 0L)
        logisticsSharedViewModel.savedStateHandle["take_photo"] = true
        Utility.vibrate(context)
        // This second check runs after the side effects above and requests a last known location
        // instead of showing the dialog.
        if(
            context is LogisticsHomeActivity
            &&!context.isGpsEnabled()
        ) {
            context.liveLocation.requestLastKnownLocation()
            Toast.makeText(
                context,
                "Please enable GPS/Location",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The captured URI wins over the local state. For example, with captured null and the
        // state set, the state URI is used.
        val imageUri = logisticsSharedViewModel.capturedImageUri ?: this.imageUri.value
        if (this.imageUri.value != null || imageUri != null) {
            progress.value = true
            context.lifecycleScope.launch(Dispatchers.IO) {
                uploadCompressedImage(
                    context = context,
                    compressImageUri = imageUri,
                    viewModel = viewModel,
                    logisticsSharedViewModel = logisticsSharedViewModel
                )

            }
        }
    }
}
