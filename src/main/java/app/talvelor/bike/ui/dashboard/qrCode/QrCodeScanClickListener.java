/*
 * Routes clicks on the QR scan fragment to one of three actions, chosen by the integer set at
 * construction. Type 0 toggles the torch once camera permission is held. Type 1 switches between
 * the camera scanner and manual vehicle-number entry. Any other type logs a close event and sends
 * a back press. Each action logs a named event, and most also update fragment state such as
 * userInteracted, isProcessingScan and the enabled state of the back-pressed callback.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.talvelor.bike.R;
import app.talvelor.bike.analytics.events.Events;
import app.talvelor.bike.databinding.FragmentQrCodeScanBinding;

public final /* synthetic */ class QrCodeScanClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ QrCodeScanFragment fragment;

    public /* synthetic */ QrCodeScanClickListener(QrCodeScanFragment qrCodeScanFragment, int i) {
        this.type = i;
        this.fragment = qrCodeScanFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        QrCodeScanFragment qrCodeScanFragment = this.fragment;
        switch (type) {
            case 0:
                // Without camera permission the tap only requests it and logs nothing, so the
                // torch changes only on a later tap.
                if (!qrCodeScanFragment.hasCameraPermission()) {
                    qrCodeScanFragment.requestCameraPermission();
                    break;
                } else {
                    qrCodeScanFragment.userInteracted = true;
                    if (qrCodeScanFragment.isAnalyticsEnabled()) {
                        Events.Companion.getClass();
                    }
                    // isTorchOn sets the direction: when it is on, the tap logs the OFF event and
                    // turns it off; otherwise it logs ON and turns it on.
                    if (qrCodeScanFragment.isTorchOn) {
                        qrCodeScanFragment.logEvent("QR-SCAN_TORCH-OFF_CTA-BTN");
                        qrCodeScanFragment.turnOffTorch();
                        return;
                    }
                    qrCodeScanFragment.logEvent("QR-SCAN_TORCH-ON_CTA-BTN");
                    qrCodeScanFragment.turnOnTorch();
                    return;
                }
            case 1:
                FragmentQrCodeScanBinding binding = qrCodeScanFragment.binding;
                FragmentQrCodeScanBinding fallbackBinding = null;
                if (binding == null) {
                    binding = null;
                }
                // The scanner is showing: stop the camera and switch to manual vehicle number entry
                if (binding.scannerLayout.getVisibility() == View.VISIBLE) {
                    // unbindAll is wrapped so that a failure while releasing the camera still lets
                    // the screen switch to manual entry.
                    try {
                        ProcessCameraProvider processCameraProvider = qrCodeScanFragment.cameraProvider;
                        if (processCameraProvider == null) {
                            processCameraProvider = null;
                        }
                        processCameraProvider.unbindAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    qrCodeScanFragment.showManualEntry();
                    if (qrCodeScanFragment.isAnalyticsEnabled()) {
                        Events.Companion.getClass();
                    }
                    qrCodeScanFragment.logEvent("QR-SCAN_ENTER-VEHICLE-NO_CTA-BTN");
                    qrCodeScanFragment.userInteracted = true;
                    // Enabling the callback makes the fragment's OnBackPressedCallback receive
                    // back presses while manual entry is shown; the return-to-scanner path below
                    // disables it again.
                    qrCodeScanFragment.backPressedCallback.setEnabled(true);
                    return;
                }
                // Returning to the scanner: the camera starts only if permission is already held,
                // otherwise permission is requested, but the layout still switches to the scanner
                // view below either way.
                if (!qrCodeScanFragment.hasCameraPermission()) {
                    qrCodeScanFragment.requestCameraPermission();
                } else {
                    qrCodeScanFragment.startCamera();
                }
                if (qrCodeScanFragment.isAnalyticsEnabled()) {
                    Events.Companion.getClass();
                }
                qrCodeScanFragment.logEvent("QR-SCAN_SCAN-QR_CTA-BTN");
                // Clears the same flag that the dialog dismiss listener resets before scanning
                // resumes.
                qrCodeScanFragment.isProcessingScan = false;
                FragmentQrCodeScanBinding toggleBinding = qrCodeScanFragment.binding;
                if (toggleBinding == null) {
                    toggleBinding = null;
                }
                // The toggle's icon and label are set back to offer bike-number entry while the
                // scanner is visible.
                toggleBinding.tvToggleInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_vehicle, 0, 0, 0);
                FragmentQrCodeScanBinding textBinding = qrCodeScanFragment.binding;
                if (textBinding == null) {
                    textBinding = null;
                }
                textBinding.tvToggleInput.setText(qrCodeScanFragment.getText(R.string.bike_number));
                FragmentQrCodeScanBinding scannerBinding = qrCodeScanFragment.binding;
                if (scannerBinding == null) {
                    scannerBinding = null;
                }
                scannerBinding.scannerLayout.setVisibility(View.VISIBLE);
                FragmentQrCodeScanBinding manualBinding = qrCodeScanFragment.binding;
                if (manualBinding != null) {
                    fallbackBinding = manualBinding;
                }
                fallbackBinding.manualEntryLayout.setVisibility(View.GONE);
                qrCodeScanFragment.backPressedCallback.setEnabled(false);
                return;
            default:
                qrCodeScanFragment.logEvent("QR-SCAN_CLOSE_CTA-BTN");
                // Sending the press through the dispatcher lets any enabled back-pressed callback
                // handle it before the default back behaviour.
                qrCodeScanFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
