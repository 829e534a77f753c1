/*
 * Connects the ID card upload fragment to image cropping and text recognition. A finished crop
 * result starts a background dispatch, and an emitted value starts recognition, whose success is
 * handled by TextRecognitionListener.
 */
package app.talvelor.bike.ui.userKyc;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.IdentitySelectedCallback;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable;

import com.google.mlkit.vision.common.InputImage;

import io.reactivex.functions.Consumer;

public final class UploadIdCardCallbacks implements ActivityResultCallback, Consumer, IdentitySelectedCallback {
    public final BaseFragment fragment;

    public UploadIdCardCallbacks(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        UploadIDCardFragment uploadIDCardFragment = (UploadIDCardFragment) this.fragment;
        InputImage image = (InputImage) obj;
        // Recognition reads the fragment's inputImage field rather than the emitted object, so
        // that field must be set before this runs. A failure only prints a stack trace.
        uploadIDCardFragment.textRecognizer.process(uploadIDCardFragment.inputImage)
                .addOnSuccessListener(new TextRecognitionListener(uploadIDCardFragment))
                .addOnFailureListener(Throwable::printStackTrace);
    }

    @Override
    public final void onActivityResult(Object obj) {
        UploadIDCardFragment uploadIDCardFragment = (UploadIDCardFragment) this.fragment;
        ActivityResult result = (ActivityResult) obj;
        CropImage.ActivityResult cropResult = CropImage.getActivityResult(result.getData());
        // A cancelled crop or missing crop data does nothing, and the follow-up work runs on a new
        // plain thread off the caller.
        if (cropResult != null && result.getResultCode() == Activity.RESULT_OK) {
            new Thread(new DispatchRunnable(7, uploadIDCardFragment, cropResult)).start();
        }
    }
}
