/*
 * Turns a report delay and a scan-mode flag into Android ScanSettings. The delay decides between
 * immediate and batched reporting, and on API 23 and later the builder is also passed through
 * three SystemServiceHelper calls.
 */
package app.talvelor.bike.ui.testRide.bleUtility;

import android.bluetooth.le.ScanSettings;
import android.os.Build;

import app.talvelor.bike.ui.ltr.photouplaod.SystemServiceHelper;

public final class BLEScanSetting {
    public final long reportDelay;
    public final int scanMode;

    public BLEScanSetting() {
        // Mask 3 has bit 2 set, giving scanMode 1 with a zero delay, which selects the balanced
        // mode.
        this(3);
    }

    public final ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setReportDelay(this.reportDelay);
        long reportDelay = this.reportDelay;
        // Immediate reporting uses the balanced mode when scanMode is 1, otherwise low latency;
        // batched reporting always uses low power.
        if (reportDelay == 0) {
            if (this.scanMode == 1) {
                builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            } else {
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            }
        } else {
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Build.VERSION_CODES.M is API 23, so older devices get only the delay and scan mode.
        if (sdkInt >= Build.VERSION_CODES.M) {
            SystemServiceHelper.setAllMatchesCallback(builder);
            SystemServiceHelper.setAggressiveMatchMode(builder);
            SystemServiceHelper.setThreeMatchesPerFilter(builder);
        }
        return builder.build();
    }

    public BLEScanSetting(int mask) {
        // This constructor always sets a zero report delay. Only bit 2 of the mask counts: mask 2
        // or 3 gives scanMode 1, while 0 or 1 gives 0.
        this(0L, (mask & 2) != 0 ? 1 : 0);
    }

    public BLEScanSetting(long reportDelay, int scanMode) {
        this.reportDelay = reportDelay;
        this.scanMode = scanMode;
    }
}
