// Stands in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (library
// com.google.firebase:firebase-config, not served on Maven Central): holds one ConfigContainer in
// memory (the library also writes it to a file; nothing here outlives the process).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer configContainer) {
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public ConfigContainer getBlocking() {
        return container;
    }

    public void clear() {
        this.container = null;
    }
}
