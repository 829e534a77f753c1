package app.talvelor.bike.ui.userKyc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.mlkit.vision.common.InputImage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable shared by unrelated jobs; taskType fixes what taskTarget and taskArg must be, and a
 * mismatch fails with ClassCastException.
 */
public final class BackgroundTask implements Callable {
    public final int taskType;
    public final Object taskTarget;
    public final Object taskArg;

    public BackgroundTask(int type, Object target, Object opt) {
        this.taskType = type;
        this.taskTarget = target;
        this.taskArg = opt;
    }

    private void persistConfig() throws IOException {
        ConfigCacheClient cacheClient = (ConfigCacheClient) this.taskTarget;
        ConfigContainer persistTarget = (ConfigContainer) this.taskArg;
        ConfigStorageClient configStorageClient = cacheClient.b;
        synchronized (configStorageClient) {
            // Mode 0 opens the file private to the app and truncates it, so each write replaces
            // the previous contents.
            FileOutputStream outputStream = configStorageClient.a.openFileOutput(configStorageClient.b, 0);
            try {
                // The whole container is stored as its UTF-8 string form, written while holding
                // the storage client's lock so writes do not interleave.
                outputStream.write(persistTarget.toString().getBytes("UTF-8"));
            } finally {
                outputStream.close();
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        int i = this.taskType;
        // The task type selects which target/argument pair is handled
        switch (i) {
            case 0 -> {
                UploadIDCardFragment uploadIDCardFragment = (UploadIDCardFragment) this.taskTarget;
                byte[] imageBytes = (byte[]) this.taskArg;

                // decodeByteArray returns null for undecodable bytes, in which case the getHeight
                // call below throws.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                // Taken after decoding so the timestamp reflects when the image became available.
                long elapsedRealtime = SystemClock.elapsedRealtime();

                InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
                return inputImage;
            }
            case 3 -> {
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.taskTarget;
                FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = (FirebaseRemoteConfigSettings) this.taskArg;
                ConfigMetadataClient configMetadataClient = firebaseRemoteConfig.i;
                // commit writes synchronously, so both settings are on disk before the task
                // returns.
                synchronized (configMetadataClient.b) {
                    configMetadataClient.a.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.a).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.b).commit();
                    return null;
                }
            }
            // Any type other than 0 to 3 is treated as a config persist request.
            default -> {
                persistConfig();
                return null;
            }
        }
    }
}
