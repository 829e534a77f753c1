/*
 * Receives the scan screen's ActivityResult for BleScanConnectActivity and hands it to the
 * activity's QrCodeHandler. The activity must therefore have set qrCodeHandler before a scan
 * result arrives.
 */
package app.talvelor.bike.yuluSyncBle.demo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ScanResultCallback implements ActivityResultCallback {
    public final BleScanConnectActivity activity;

    public ScanResultCallback(BleScanConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        QrCodeHandler qrCodeHandler = this.activity.qrCodeHandler;
        if (qrCodeHandler == null) {
            qrCodeHandler = null;
        }
        qrCodeHandler.onScanResult(result);
    }
}
