package app.talvelor.bike.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's remote config instance for the tasks that fetch and activate it.
 */
public final class FireBaseRemoteConfigUtil {

    public final FirebaseRemoteConfig remoteConfig;

    public FireBaseRemoteConfigUtil(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
