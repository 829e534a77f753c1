// Stands in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (library
// com.google.firebase:firebase-config, not served on Maven Central): the Remote Config settings
// kept in shared preferences (keys as the library names them).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public long getFetchTimeoutInSeconds() {
        return frcMetadata.getLong("fetch_timeout_in_seconds", 60L);
    }

    public long getMinimumFetchIntervalInSeconds() {
        return frcMetadata.getLong("minimum_fetch_interval_in_seconds", 43200L);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        synchronized (frcInfoLock) {
            frcMetadata.edit()
                    .putLong("fetch_timeout_in_seconds", settings.getFetchTimeoutInSeconds())
                    .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds())
                    .commit();
        }
    }
}
