/*
 * Static one-line wrappers around Android platform calls: runtime permission requests and
 * rationale checks, Bluetooth LE scan settings and GATT connection, network usage buckets,
 * keystore key specs, system service lookup and a drawable layer size. Each method passes its
 * arguments to a single platform call with fixed constants. The class holds no state and, being
 * abstract, is not instantiated itself.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import android.Manifest;
import android.app.NotificationManager;
import android.app.usage.NetworkStats;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.appcompat.app.AppCompatActivity;

import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnChargerGattCallback;

public abstract class SystemServiceHelper {
    public static void requestPermissionGroup(AppCompatActivity activity, String[] permissions) {
        // Request code 100 comes back in onRequestPermissionsResult; camera requests use 101, so
        // the two results can be told apart.
        activity.requestPermissions(permissions, 100);
    }

    public static boolean shouldShowRecordAudioRationale(AppCompatActivity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
    }

    public static void setThreeMatchesPerFilter(ScanSettings.Builder builder) {
        // 3 equals ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT, the highest number of advertisements
        // matched per filter.
        builder.setNumOfMatches(3);
    }

    public static boolean shouldShowStorageRationale(AppCompatActivity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void placeholder() {

    }

    public static void noOp() {

    }

    public static int checkVibratePermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
        return context.checkSelfPermission(Manifest.permission.VIBRATE);
    }

    public static NetworkStats.Bucket newNetworkStatsBucket() {
        return new NetworkStats.Bucket();
    }

    public static void loadNextBucket(NetworkStats stats, NetworkStats.Bucket bucket) {
        // getNextBucket copies the next entry into the given bucket in place, so one bucket from
        // newNetworkStatsBucket can be reused across a loop.
        stats.getNextBucket(bucket);
    }

    public static BluetoothGatt connectGattDevice(BluetoothDevice device, Context context,
                                                  WynnChargerGattCallback gattCallback) {
        // autoConnect false makes a direct connection attempt instead of waiting for the device,
        // and TRANSPORT_LE forces Bluetooth LE on dual-mode devices; connection events arrive on
        // gattCallback.
        return device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public static void setAllMatchesCallback(ScanSettings.Builder builder) {
        // Reports every advertisement that matches the filters, not only the first match or a
        // loss.
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    public static KeyGenParameterSpec.Builder disableRandomizedEncryption(KeyGenParameterSpec.Builder builder) {
        return builder.setRandomizedEncryptionRequired(false);
    }

    public static KeyGenParameterSpec.Builder newKeyGenSpecBuilder(String alias) {
        // The purposes are bit flags ORed together: PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2) = 3,
        // so the key may both encrypt and decrypt.
        return new KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        );
    }

    /**
     * Returned as Object, so callers must cast; getSystemService(Class) returns null when the
     * service is not supported.
     */
    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setAggressiveMatchMode(ScanSettings.Builder builder) {
        // Aggressive mode needs fewer and weaker sightings before a device counts as a match.
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
    }

    public static void setSecondLayerSize(LayerDrawable drawable, int width, int height) {
        // Layer indices start at 0, so index 1 is the second layer; width and height are in
        // pixels.
        drawable.setLayerSize(1, width, height);
    }

    public static void requestCameraPermissions(AppCompatActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 101);
    }

    public static boolean shouldShowCameraRationale(AppCompatActivity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    }

    public static int checkMediaLocationPermission(Context context) {
        // Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for ACCESS_MEDIA_LOCATION.
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

}
