/*
 * Handles the two answers of a photo source picker on the KYC screen: the gallery path checks
 * image read access and the camera path checks camera access, and each either launches the image
 * cropper or asks for the missing permission through the activity's launchers. Both paths write
 * the static CropImage flags before building the crop intent.
 */
package app.talvelor.bike.ui.kyc

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.talvelor.bike.interfaces.OptionSelectCallback
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.cropper.CropImageView

class KycActivityShowPickerForPhotoClosure(val activity: KycActivity) : OptionSelectCallback {
        // Gallery option: opens the cropper once image read access is granted, otherwise asks for it
        override fun onOptionConfirmed() {
            // Android 13 (TIRAMISU) split media access out of storage, so API 33 and above asks
            // for READ_MEDIA_IMAGES while API 32 and below asks for READ_EXTERNAL_STORAGE.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    "android.permission.READ_MEDIA_IMAGES"
                } else {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The picker sheet closes only when the cropper is about to open; if the sheet is
                // null the safe call skips it.
                activity.bottomSheetDialog?.dismiss()
                // These flags are static on CropImage, so they are set before the intent is built
                // and stay set after this call returns.
                CropImage.isOvalCrop = false
                CropImage.isFromGallery = true
                val builder = CropImage.activity()
                val options = builder.options
                options.guidelines = CropImageView.Guidelines.ON
                options.cropShape = CropImageView.CropShape.RECTANGLE
                val intent = builder.getIntent(activity)
                activity.cropImageLauncher.launch(intent, null)
            } else {
                // The same API-dependent permission string is requested, so a grant matches what
                // the check above looks for; the cropper is not opened from here.
                activity.storagePermissionLauncher.launch(permission, null)
            }
        }

        // Camera option: opens the cropper once camera access is granted, otherwise asks for it
        override fun onOptionCancelled() {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.CAMERA"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                activity.bottomSheetDialog?.dismiss()
                CropImage.isOvalCrop = false
                // False marks the camera as the source, the only flag that differs from the
                // gallery path.
                CropImage.isFromGallery = false
                val builder = CropImage.activity()
                val options = builder.options
                options.guidelines = CropImageView.Guidelines.ON
                options.cropShape = CropImageView.CropShape.RECTANGLE
                val intent = builder.getIntent(activity)
                activity.cropImageLauncher.launch(intent, null)
            } else {
                activity.cameraPermissionLauncher.launch("android.permission.CAMERA", null)
            }
        }
    }
