// Stands in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (library
// com.google.firebase:firebase-config, not served on Maven Central). There is no Remote Config
// server to ask: every fetch answers that the back end has no newer config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

public class ConfigFetchHandler {
    private final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public Task<FetchResponse> fetch() {
        return fetch(frcMetadata.getMinimumFetchIntervalInSeconds());
    }

    public Task<FetchResponse> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(FetchResponse.forBackendHasNoUpdates(new Date()));
    }

    public static class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;

        private final Date fetchTime;
        private final int status;

        private FetchResponse(Date fetchTime, int status) {
            this.fetchTime = fetchTime;
            this.status = status;
        }

        public static FetchResponse forBackendHasNoUpdates(Date fetchTime) {
            return new FetchResponse(fetchTime, BACKEND_HAS_NO_UPDATES);
        }

        public Date getFetchTime() {
            return fetchTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
