/*
 * Plays short vibration pulses and cancels them, using the VibratorManager service on API 31 and
 * up and the plain Vibrator service below it. lightHaptic and mediumHaptic only pass a fixed
 * length to vibrate, which looks the service up again on every call and caches it in
 * vibratorManager or legacyVibrator. cancelVibration reads those cached fields, so it stops
 * nothing until vibrate has run at least once on the same path. On both paths the pulse plays only
 * when SystemServiceHelper.checkVibratePermission returns PERMISSION_GRANTED.
 */
package app.talvelor.bike.ui.wynn.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.ui.ltr.photouplaod.SystemServiceHelper;

public final class HapticFeedbackManager {
    /**
     * Used to look up the vibrator services and to run the vibrate permission check.
     */
    public final Context context;
    /**
     * Set by vibrate on API 31 and up, and null when the lookup returns something that is not a
     * VibratorManager; cancelVibration reads it.
     */
    public VibratorManager vibratorManager;
    public Vibrator legacyVibrator;

    public HapticFeedbackManager(FragmentActivity activity) {
        this.context = activity;
    }

    /**
     * A short pulse for the lock action.
     */
    public final void lightHaptic() {
        vibrate(50L);
    }

    /**
     * A longer pulse for the unlock action.
     */
    public final void mediumHaptic() {
        vibrate(100L);
    }

    public final void vibrate(long millis) {
        int i = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object managerService = this.context.getSystemService("vibrator_manager");
            this.vibratorManager = managerService instanceof VibratorManager ? (VibratorManager) managerService : null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (SystemServiceHelper.checkVibratePermission(this.context) == PackageManager.PERMISSION_GRANTED) {
                    // Splits the pulse into ten equal steps: 50 ms gives 5 ms each and 100 ms
                    // gives 10 ms each, and integer division drops any remainder, so 55 ms also
                    // gives 5 ms steps.
                    long duration = millis / 10L;
                    long[] timings = new long[10];

                    do {
                        timings[i] = duration;
                        i++;
                    } while (i < 10);

                    int[] amplitudes = new int[10];
                    int k = 0;

                    do {
                        // Amplitude ramps from 40 at the first step up to the maximum of 255 at
                        // the last; for example, k = 1 gives 40 + 215 / 9 = 63 with integer
                        // division.
                        amplitudes[k] = 40 + (k * 215) / 9;
                        k++;
                    } while (k < 10);

                    // A repeat index of -1 plays the waveform once instead of looping it.
                    VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
                    VibratorManager vm = this.vibratorManager;

                    if (vm != null) {
                        Vibrator vibrator = vm.getDefaultVibrator();
                        if (vibrator != null) {
                            vibrator.vibrate(effect);
                        }
                    }
                }
            }

        } else {
            Object vibratorService = this.context.getSystemService("vibrator");
            this.legacyVibrator = vibratorService instanceof Vibrator ? (Vibrator) vibratorService : null;

            // The legacy path vibrates only when the device reports a vibrator and the permission
            // check returns PERMISSION_GRANTED.
            boolean hasVibrator = false;
            Vibrator vibrator = this.legacyVibrator;
            if (vibrator != null) {
                hasVibrator = vibrator.hasVibrator();
            }

            if (hasVibrator && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (SystemServiceHelper.checkVibratePermission(this.context) == PackageManager.PERMISSION_GRANTED) {
                    Vibrator legacy = this.legacyVibrator;
                    if (legacy != null) {
                        legacy.vibrate(millis);
                    }
                }
            }
        }
    }

    /**
     * Stops whatever the vibrator cached for the current API level is playing; with no cached
     * service it does nothing.
     */
    public final void cancelVibration() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = this.vibratorManager;
            if (vm != null) {
                Vibrator vibrator = vm.getDefaultVibrator();
                if (vibrator != null) {
                    vibrator.cancel();
                }
            }
        } else {
            Vibrator legacy = this.legacyVibrator;
            if (legacy != null) {
                legacy.cancel();
            }
        }
    }
}
