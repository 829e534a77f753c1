/*
 * Reads the photo request from the launching intent, hands it to VehiclePhotosViewModel once, and
 * draws VehiclePhotosScreen from the model's state, with every photo action passed straight back
 * to the model. A second collector of the same state finishes the activity when the upload
 * succeeds and otherwise opens one error dialog at a time, using activeDialog as the guard.
 */
package app.talvelor.bike.ui.ltr.photouplaod

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import android.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.DismissHandler
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Vehicle photos before a rental step (end of plan, bike drop...): the rider photographs each view
 * asked for and uploads them; the caller gets RESULT_OK once they are in.
 */
@AndroidEntryPoint
class VehiclePhotosActivity : Hilt_VehiclePhotosActivity() {

    @JvmField
    var injectLocalStorage: LocalStorage? = null

    // The error dialog on screen, cleared by its dismiss listener.
    @JvmField
    var activeDialog: Dialog? = null

    val viewModel: VehiclePhotosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU); older releases
        // have only the untyped, deprecated form, so both branches read the same extra.
        val response: BikePhotoViewsResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_PHOTOS_RESPONSE", BikePhotoViewsResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("VEHICLE_PHOTOS_RESPONSE")
        }
        // The view model outlives a configuration change, so init runs only on a fresh start;
        // calling it again would replace photoInfoList with the bare view types and drop the
        // photos already taken.
        if (savedInstanceState == null) {
            viewModel.init(
                response,
                intent.getLongExtra("REQUEST_ID", 0L),
                intent.getStringExtra("RESERVATION_ID") ?: ""
            )
        }
        setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            VehiclePhotosScreen(state = state, onPhotoAction = viewModel::onAction)
        }
        lifecycleScope.launch {
            // Success is checked before the error; an error message opens a dialog only while none
            // is on screen, because later state emissions that still carry the same message would
            // otherwise stack dialogs.
            viewModel.uiState.collect { state ->
                if (state.photosUploadSuccess) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("PHOTOS_UPLOADED", true))
                    finish()
                } else if (!state.photoUploadError.isNullOrEmpty() && activeDialog == null) {
                    showError(state.photoUploadError)
                }
            }
        }
    }

    private fun showError(message: String) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnDismissListener(DismissHandler(this, 1))
        // Stored before show, so the next state emission already sees a dialog and does not open
        // another.
        activeDialog = dialog
        dialog.show()
    }
}
