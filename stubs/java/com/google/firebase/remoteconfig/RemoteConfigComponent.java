// Stands in for com.google.firebase.remoteconfig.RemoteConfigComponent (library
// com.google.firebase:firebase-config, not served on Maven Central): keeps one FirebaseRemoteConfig
// per namespace. FirebaseApp.get(RemoteConfigComponent.class) finds it through
// RemoteConfigRegistrar.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigComponent {
    public static final String DEFAULT_NAMESPACE = "firebase";

    private final Context context;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, FirebaseRemoteConfig> frcNamespaceInstances = new HashMap<>();

    RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig frc = frcNamespaceInstances.get(namespace);
        if (frc == null) {
            // The preferences file here is named frc_<namespace>_settings, without the app ID that
            // the library places between frc and the namespace.
            ConfigMetadataClient metadata = new ConfigMetadataClient(
                    context.getSharedPreferences("frc_" + namespace + "_settings", Context.MODE_PRIVATE));
            frc = new FirebaseRemoteConfig(context, executor, metadata);
            frcNamespaceInstances.put(namespace, frc);
        }
        return frc;
    }
}
