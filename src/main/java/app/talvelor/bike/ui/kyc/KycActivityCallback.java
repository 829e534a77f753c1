/*
 * Receives activity results for the KYC screen, and callbackType picks the branch. Type 0 handles
 * the crop screen's result. Type 1 and any other value handle a permission result. When permission
 * is granted, it dismisses the photo source sheet, sets the static CropImage flags and launches
 * the cropper through the activity's cropImageLauncher. A successful crop stores the URI on the
 * activity and passes it, with the selected document and group, to the view model. The callback
 * reads and writes the activity's fields directly, so those fields must be set before results
 * arrive.
 */
package app.talvelor.bike.ui.kyc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.cropper.CropImageOptions;
import app.talvelor.bike.ui.cropper.CropImageView;
import app.talvelor.bike.ui.profileV2.dialogs.UploadPhotoOptionBottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.moengage.core.internal.utils.CoreUtils;

public final class KycActivityCallback implements ActivityResultCallback {
    /**
     * 0 handles the crop result, 1 opens the cropper with useCamera set, and any other value opens
     * it with useCamera cleared.
     */
    public final int callbackType;
    public final KycActivity activity;

    public KycActivityCallback(KycActivity kycActivity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = kycActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        KycActivity kycActivity = this.activity;
        switch (this.callbackType) {
            case 0:
                // Result of the crop screen
                ActivityResult result = (ActivityResult) obj;
                Intent intent = result.getData();
                int resultCode = result.getResultCode();
                // Any code other than RESULT_OK and RESULT_CANCELED is ignored unless it is the
                // cropper's error result.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode != Activity.RESULT_CANCELED) {
                        if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                            // On the cropper's error code the error is only printed, and nothing
                            // is shown on screen.
                            CropImage.getActivityResult(intent).error.printStackTrace();
                        }
                    } else {
                        // Cropping cancelled: offer the photo source picker again
                        try {
                            // The exception is caught here. For example, showNow throws if the
                            // fragment manager has already saved its state, and in that case no
                            // sheet appears.
                            kycActivity.photoOptionSheet = new UploadPhotoOptionBottomSheet(new KycActivityShowPickerForPhotoClosure(kycActivity));
                            kycActivity.photoOptionSheet.showNow(kycActivity.getSupportFragmentManager(), UploadPhotoOptionBottomSheet.class.getName());
                        } catch (RuntimeException unused) {
                        }
                    }
                } else if (intent != null) {
                    Uri uri = CropImage.getActivityResult(intent).uri;
                    try {
                        // The URI is stored before the view model call, so it stays set even if
                        // that call throws.
                        kycActivity.selectedImageUri = uri;
                        // The document id comes from selectedDocument, so a selection must exist
                        // before the crop returns. Any failure here, including a null selection,
                        // is only printed.
                        kycActivity.getKycViewModel().updateDocumentFile(kycActivity.selectedImageUri, kycActivity.documentType, kycActivity.selectedDocument.getNationalIdentityCardId(), kycActivity.selectedDocument, kycActivity.selectedGroup);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                // Permission result: open the cropper with the camera flag set
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // If permission is denied, a toast asks for it and the cropper is not opened.
                if (booleanValue) {
                    BottomSheetDialogFragment bottomSheetDialogFragment = kycActivity.photoOptionSheet;
                    if (bottomSheetDialogFragment != null) {
                        bottomSheetDialogFragment.dismiss();
                    }
                    // These are static flags on CropImage. They are set before each launch because
                    // they outlive this call and are read by later cropper starts.
                    CropImage.isProfilePhoto = false;
                    CropImage.useCamera = true;
                    CropImage.ActivityBuilder builder = CropImage.activityBuilder();
                    CropImageOptions options = builder.options;
                    // The crop uses guidelines and a rectangular shape, the same setup as the
                    // default branch.
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    Intent cropIntent = builder.getIntent(kycActivity);
                    kycActivity.cropImageLauncher.launch(cropIntent, null);
                } else {
                    CoreUtils.showToast(kycActivity, kycActivity.getString(R.string.permission_to_proceed));
                }
                return;
            default:
                // Permission result: open the cropper with the camera flag cleared
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    BottomSheetDialogFragment bottomSheetDialogFragment2 = kycActivity.photoOptionSheet;
                    if (bottomSheetDialogFragment2 != null) {
                        bottomSheetDialogFragment2.dismiss();
                    }
                    CropImage.isProfilePhoto = false;
                    // This branch matches case 1 except that useCamera is false.
                    CropImage.useCamera = false;
                    CropImage.ActivityBuilder builder2 = CropImage.activityBuilder();
                    CropImageOptions options2 = builder2.options;
                    options2.guidelines = CropImageView.Guidelines.ON;
                    options2.cropShape = CropImageView.CropShape.RECTANGLE;
                    Intent cropIntent2 = builder2.getIntent(kycActivity);
                    kycActivity.cropImageLauncher.launch(cropIntent2, null);
                } else {
                    CoreUtils.showToast(kycActivity, kycActivity.getString(R.string.permission_to_proceed));
                }
                return;
        }
    }
}
