/*
 * Clears the QR scan fragment's isProcessingScan flag when a dialog it shows is dismissed. Type 0
 * also tracks a got-it click event and calls updateViewState on the notifications list with true.
 * Any other type only clears the flag.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

import android.content.DialogInterface;

import app.talvelor.bike.databinding.FragmentQrCodeScanBinding;

public final /* synthetic */ class QrCodeScanDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ QrCodeScanFragment fragment;

    public /* synthetic */ QrCodeScanDismissListener(QrCodeScanFragment qrCodeScanFragment, int i) {
        this.type = i;
        this.fragment = qrCodeScanFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        QrCodeScanFragment qrCodeScanFragment = this.fragment;
        switch (type) {
            case 0:
                // The flag is cleared first, so it is reset even if the tracking or view update
                // after it throws.
                qrCodeScanFragment.isProcessingScan = false;
                qrCodeScanFragment.trackEvent("START-RIDE-SCAN-ERROR-POP-UP-GOT-IT-CLICK", null, true);
                FragmentQrCodeScanBinding fragmentQrCodeScanBinding = qrCodeScanFragment.binding;
                qrCodeScanFragment.updateViewState((fragmentQrCodeScanBinding != null ? fragmentQrCodeScanBinding : null).rvNotifications, true);
                return;
            default:
                qrCodeScanFragment.isProcessingScan = false;
                return;
        }
    }
}
