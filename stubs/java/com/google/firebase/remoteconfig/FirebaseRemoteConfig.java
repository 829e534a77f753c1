// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (library
// com.google.firebase:firebase-config, not served on Maven Central). There is no Remote Config
// server here: a fetch brings nothing new, so every key answers the default that the app set
// (YuluConsumerApplication.initRemoteConfig puts res/xml/remote_config_defaults into
// defaultConfigsCache), or the type's default value when the app set none. The internals that the
// app reaches into (context, executor, defaultConfigsCache, fetchHandler, frcMetadata) are public
// fields under the library's own names.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Set<String> TRUE_VALUES = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;

    FirebaseRemoteConfig(Context context, Executor executor, ConfigMetadataClient frcMetadata) {
        this.context = context;
        this.executor = executor;
        this.activatedConfigsCache = new ConfigCacheClient();
        this.defaultConfigsCache = new ConfigCacheClient();
        this.fetchHandler = new ConfigFetchHandler(frcMetadata);
        this.frcMetadata = frcMetadata;
    }

    /** The default namespace's instance, the one YuluConsumerApplication.initRemoteConfig sets up. */
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    /** Nothing is fetched, so there is never a newer config to activate: answers false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Void> fetch() {
        return fetch(frcMetadata.getMinimumFetchIntervalInSeconds());
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetchHandler.fetch(minimumFetchIntervalInSeconds).onSuccessTask(response -> Tasks.forResult(null));
    }

    public String getString(String key) {
        String value = lookUp(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = lookUp(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        return TRUE_VALUES.contains(value.trim().toLowerCase());
    }

    public long getLong(String key) {
        String value = lookUp(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            frcMetadata.setConfigSettings(settings);
            return null;
        });
    }

    private String lookUp(String key) {
        String activated = valueIn(activatedConfigsCache, key);
        return activated != null ? activated : valueIn(defaultConfigsCache, key);
    }

    private static String valueIn(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        if (container == null) {
            return null;
        }
        JSONObject configs = container.getConfigs();
        return configs.has(key) ? configs.optString(key, null) : null;
    }
}
