// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served on Maven Central).
// The stand-in keeps on this device what the app hands the SDK (its configuration, the user's
// attributes, the tracked events, the push token, the inbox messages from pushes) and sends
// nothing anywhere: the MoEngage service is not rebuilt.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.DataSyncConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.TrackingOptOutConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoEngage {
    private static MoEngage defaultInstance;

    private final Builder builder;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final List<Map.Entry<String, Properties>> trackedEvents = new ArrayList<>();

    public MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = moEngage;
    }

    /** The instance that initialiseDefaultInstance set, or null before it. */
    public static MoEngage getDefaultInstance() {
        return defaultInstance;
    }

    public Builder getBuilder() {
        return builder;
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }

    public List<Map.Entry<String, Properties>> getTrackedEvents() {
        return trackedEvents;
    }

    public static class Builder {
        public final Application application;
        public final String appId;
        public NotificationConfig notificationConfig;
        public LogConfig logConfig;
        public DataCenter dataCenter = DataCenter.DATA_CENTER_1;
        public DataSyncConfig dataSyncConfig = new DataSyncConfig();
        public TrackingOptOutConfig trackingOptOutConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            this.logConfig = config;
            return this;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public Builder configureDataSync(DataSyncConfig config) {
            this.dataSyncConfig = config;
            return this;
        }

        public Builder configureTrackingOptOut(TrackingOptOutConfig config) {
            this.trackingOptOutConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
