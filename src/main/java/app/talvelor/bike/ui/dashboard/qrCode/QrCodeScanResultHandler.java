/*
 * Serves the QR scan fragment both as an activity-result callback and as a CameraX frame analyzer.
 * As a result callback, type 0 takes a map of permission grants: when all are granted it starts
 * the camera, and otherwise it shows a toast, opens the app's system details page and finishes the
 * activity. Other types show a toast on RESULT_OK. As an analyzer, it wraps each frame as an ML
 * Kit InputImage with its rotation and passes it to the fragment's barcode scanner. A success
 * result goes to the fragment, and completion closes the frame.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

import android.app.Activity;
import android.content.Intent;
import android.media.Image;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.talvelor.bike.analytics.events.Events;
import app.talvelor.bike.ui.cameraX.FirebaseCallbackListener;
import app.talvelor.bike.ui.cameraX.ImageProxyCloseListener;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import java.util.Map;

import timber.log.Timber;

public final /* synthetic */ class QrCodeScanResultHandler implements ActivityResultCallback, ImageAnalysis.Analyzer {
    public final /* synthetic */ int type;
    public final /* synthetic */ QrCodeScanFragment fragment;

    public /* synthetic */ QrCodeScanResultHandler(QrCodeScanFragment qrCodeScanFragment, int i) {
        this.type = i;
        this.fragment = qrCodeScanFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int type = this.type;
        QrCodeScanFragment qrCodeScanFragment = this.fragment;
        switch (type) {
            case 0:
                Map map = (Map) result;
                // containsValue(FALSE) is true if any requested permission was refused, so the
                // camera starts only when every entry is granted; an empty map counts as granted.
                if (!map.containsValue(Boolean.FALSE)) {
                    if (qrCodeScanFragment.isAnalyticsEnabled()) {
                        Events.Companion.getClass();
                    }
                    qrCodeScanFragment.onPermissionsGranted();
                    qrCodeScanFragment.startCamera();
                    return;
                }
                if (qrCodeScanFragment.isAnalyticsEnabled()) {
                    Events.Companion.getClass();
                }
                Toast.makeText(qrCodeScanFragment.mContext, "Bluetooth Permission not granted, Please accept before proceed", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI points the settings screen at this app's own details page.
                intent.setData(Uri.fromParts("package", qrCodeScanFragment.requireActivity().getPackageName(), null));
                qrCodeScanFragment.settingsLauncher.launch(intent, null);
                qrCodeScanFragment.requireActivity().finish();
                return;
            default:
                ActivityResult activityResult = (ActivityResult) result;
                // Results other than RESULT_OK show nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(qrCodeScanFragment.mContext, "Permission Granted", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void analyze(ImageProxy settableImageProxy) {
        QrCodeScanFragment qrCodeScanFragment = this.fragment;
        BarcodeScanner barcodeScanner = (BarcodeScanner) qrCodeScanFragment.scannerDelegate.getValue();
        Timber.e("Processing Image", new Object[0]);
        Image image = settableImageProxy.getImage();
        InputImage inputImage = null;
        if (image != null) {
            // Passing the rotation degrees lets the scanner read the frame upright whatever the
            // sensor orientation.
            inputImage = InputImage.fromMediaImage(image, settableImageProxy.getImageInfo().getRotationDegrees());
        }
        if (inputImage != null) {
            Task task = barcodeScanner.process(inputImage);
            // The complete listener runs after either success or failure, so the ImageProxy is
            // closed in both cases and CameraX can deliver later frames; failures are only logged.
            task.addOnSuccessListener(new FirebaseCallbackListener(new QrCodeScanFragmentProcessImageProxyClosure1x1(qrCodeScanFragment), 3)).addOnFailureListener(e -> Timber.e(e)).addOnCompleteListener(new ImageProxyCloseListener(settableImageProxy, 2));
        }
    }

    public final void d() {
    }
}
