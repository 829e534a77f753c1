/*
 * Handles three activity results for the profile landing screen. Type 0 ignores the result value
 * and starts ProfileLandingFragmentStartResultForKycClosure1x1 in the fragment's lifecycle scope.
 * Types 1 and above treat the result as a permission grant. On a grant, they dismiss the photo
 * option sheet, set the cropper's static flags, and start the crop activity for a result. On a
 * denial, they show the permission_to_proceed toast.
 */
package app.talvelor.bike.ui.profileV2.fragments;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.cropper.CropImageOptions;
import app.talvelor.bike.ui.cropper.CropImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.moengage.core.internal.utils.CoreUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KycResultCallback implements ActivityResultCallback {
    /* 0: KYC result, 1 and otherwise: permission results before starting the image cropper */
    public final int type;
    public final ProfileLandingFragment profileLandingFragment;

    public KycResultCallback(ProfileLandingFragment profileLandingFragment, int type) {
        this.type = type;
        this.profileLandingFragment = profileLandingFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        ProfileLandingFragment profileLandingFragment = this.profileLandingFragment;
        switch (this.type) {
            case 0: {
                // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                // destroyed, so the work does not outlive the screen.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileLandingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLandingFragmentStartResultForKycClosure1x1(profileLandingFragment));
                return;
            }
            case 1: {
                // The result must be a Boolean: a null result throws on unboxing, and any other
                // type throws on the cast.
                boolean granted = (Boolean) result;
                if (granted) {
                    BottomSheetDialogFragment photoOptionsBottomSheet = profileLandingFragment.getPhotoOptionBottomSheet();
                    if (photoOptionsBottomSheet != null) {
                        photoOptionsBottomSheet.dismiss();
                    }
                    CropImage.skipCrop = false;
                    // skipCrop and useCamera are static on CropImage, so these values stay in
                    // place for every later reader until they are set again; useCamera true is the
                    // only difference from the default branch.
                    CropImage.useCamera = true;
                    CropImage.ActivityBuilder builder = CropImage.activity();
                    // The guidelines and the rectangle shape are written into builder.options
                    // before getIntent builds the intent.
                    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                    CropImageOptions options = builder.options;
                    options.guidelines = guidelines;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    // The cropped image comes back through onActivityResult with this request code.
                    profileLandingFragment.startActivityForResult(builder.getIntent(profileLandingFragment.requireContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    CoreUtils.showToast(profileLandingFragment.requireContext(), profileLandingFragment.getString(R.string.permission_to_proceed));
                }
                return;
            }
            default: {
                boolean granted = (Boolean) result;
                // This branch mirrors type 1, except that useCamera is false.
                if (granted) {
                    BottomSheetDialogFragment photoOptionsBottomSheet = profileLandingFragment.getPhotoOptionBottomSheet();
                    if (photoOptionsBottomSheet != null) {
                        photoOptionsBottomSheet.dismiss();
                    }
                    CropImage.skipCrop = false;
                    CropImage.useCamera = false;
                    CropImage.ActivityBuilder builder = CropImage.activity();
                    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                    CropImageOptions options = builder.options;
                    options.guidelines = guidelines;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    profileLandingFragment.startActivityForResult(builder.getIntent(profileLandingFragment.requireContext()), CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    CoreUtils.showToast(profileLandingFragment.requireContext(), profileLandingFragment.getString(R.string.permission_to_proceed));
                }
                return;
            }
        }
    }
}
