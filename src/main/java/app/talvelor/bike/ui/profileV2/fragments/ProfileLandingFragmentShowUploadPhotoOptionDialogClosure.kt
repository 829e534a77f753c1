/*
 * Handles both choices of the upload-photo sheet. Confirm checks the permission passed in and sets
 * CropImage.isGalleryPick to true. Cancel checks CAMERA and sets it to false. If the permission is
 * granted, each path dismisses the sheet, turns off cropAllowed, sets guidelines on and a
 * rectangular crop shape, and starts the cropper with CROP_IMAGE_ACTIVITY_REQUEST_CODE. If it is
 * not granted, the path launches the matching permission launcher on the fragment instead.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.talvelor.bike.interfaces.OptionSelectCallback
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.cropper.CropImageView

class ProfileLandingFragmentShowUploadPhotoOptionDialogClosure(
    val fragment: ProfileLandingFragment,
    val permission: String
) : OptionSelectCallback {
    override fun onOptionConfirmed() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
            == PackageManager.PERMISSION_GRANTED
        ) {

            fragment.photoOptionBottomSheet?.dismiss()
            // These flags live on CropImage itself, not on this builder, so each path sets both
            // explicitly.
            CropImage.cropAllowed = false
            CropImage.isGalleryPick = true
            val builder = CropImage.activity()
            val options = builder.options
            options.guidelines = CropImageView.Guidelines.ON
            options.cropShape = CropImageView.CropShape.RECTANGLE
            // The request code must match the code checked in the fragment's onActivityResult.
            fragment.startActivityForResult(builder.getIntent(fragment.requireContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        } else {
            // Without the permission the sheet stays open while permission is requested.
            fragment.galleryPermissionLauncher.launch(permission, null)
        }
    }

    override fun onOptionCancelled() {
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            fragment.photoOptionBottomSheet?.dismiss()
            CropImage.cropAllowed = false
            // This false is the only flag that differs from the confirm path.
            CropImage.isGalleryPick = false
            val builder = CropImage.activity()
            val options = builder.options
            options.guidelines = CropImageView.Guidelines.ON
            options.cropShape = CropImageView.CropShape.RECTANGLE
            // This uses the same request code as the confirm path, so both results arrive under
            // one code.
            fragment.startActivityForResult(builder.getIntent(fragment.requireContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        } else {
            // The CAMERA permission is requested through cameraPermissionLauncher, separate from
            // the launcher used for the gallery path.
            fragment.cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA,
                null
            )
        }
    }
}
