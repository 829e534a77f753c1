package app.talvelor.bike.ui.testRide.bleUtility;

import android.bluetooth.le.ScanSettings;
import android.os.Build;

import app.talvelor.bike.ui.ltr.photouplaod.SystemServiceHelper;

/**
 * Scan settings holder; a zero report delay means results are delivered at once, any positive
 * delay switches to batched reporting.
 */
public final class BLEScanSetting {
    public final long reportDelay;
    public final int scanMode;

    public BLEScanSetting() {
        this(3);
    }

    public final ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setReportDelay(this.reportDelay);
        long j = this.reportDelay;
        // Immediate reporting uses mode 1 when requested, otherwise mode 2; batched reporting
        // always uses mode 0.
        if (j == 0) {
            if (this.scanMode == 1) {
                builder.setScanMode(1);
            } else {
                builder.setScanMode(2);
            }
        } else {
            builder.setScanMode(0);
        }
        int i = Build.VERSION.SDK_INT;
        // These match options are only applied on API 23 and later.
        if (i >= 23) {
            SystemServiceHelper.setAllMatchesCallback(builder);
            SystemServiceHelper.setAggressiveMatchMode(builder);
            SystemServiceHelper.setThreeMatchesPerFilter(builder);
        }
        return builder.build();
    }

    public BLEScanSetting(int i) {
        // Only bit 2 of the mask matters: example 3 gives delay 0 and mode 1, 0 gives delay 0 and
        // mode 0.
        this(0L, (i & 2) != 0 ? 1 : 0);
    }

    public BLEScanSetting(long j, int i) {
        this.reportDelay = j;
        this.scanMode = i;
    }
}
