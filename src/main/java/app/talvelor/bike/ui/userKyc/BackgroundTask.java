/*
 * Runs one of several background jobs chosen by an integer type: decoding image bytes into an ML
 * Kit InputImage, saving Remote Config fetch settings into the metadata store, or storing a config
 * container in the cache client. The target and argument objects are fixed at construction and
 * cast to the types each job expects, so the type must match the objects passed in.
 */
package app.talvelor.bike.ui.userKyc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
    public final int taskType;
    public final Object taskTarget;
    public final Object taskArg;

    public BackgroundTask(int type, Object target, Object opt) {
        this.taskType = type;
        this.taskTarget = target;
        this.taskArg = opt;
    }

    /**
     * Casts the target and argument to the cache client and the container, so a task built with
     * other objects fails here with a ClassCastException.
     */
    private void persistConfig() {
        ConfigCacheClient cacheClient = (ConfigCacheClient) this.taskTarget;
        ConfigContainer persistTarget = (ConfigContainer) this.taskArg;
        // The library's file storage client (ConfigStorageClient) has no stand-in; the stand-in's
        // cache client keeps the container itself, so the container is handed to it.
        cacheClient.put(persistTarget);
    }

    @Override
    public final Object call() throws IOException {
        // The task type selects which target/argument pair is handled
        switch (this.taskType) {
            case 0 -> {
                UploadIDCardFragment uploadIDCardFragment = (UploadIDCardFragment) this.taskTarget;
                byte[] imageBytes = (byte[]) this.taskArg;

                // The whole byte array is decoded, and the rotation of 0 below passes the bitmap
                // to ML Kit as already upright.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                long elapsedRealtime = SystemClock.elapsedRealtime();

                return InputImage.fromBitmap(bitmap, 0);
            }
            case 3 -> {
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.taskTarget;
                FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = (FirebaseRemoteConfigSettings) this.taskArg;
                ConfigMetadataClient configMetadataClient = firebaseRemoteConfig.frcMetadata;
                // Holding the metadata client's lock writes both values together with respect to
                // other code that synchronizes on it, and commit writes synchronously, so the
                // settings are stored before the task returns null.
                synchronized (configMetadataClient.frcInfoLock) {
                    configMetadataClient.frcMetadata.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.getFetchTimeoutInSeconds()).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.getMinimumFetchIntervalInSeconds()).commit();
                    return null;
                }
            }
            // Every type other than 0 and 3 goes to persisting the config.
            default -> {
                persistConfig();
                return null;
            }
        }
    }
}
