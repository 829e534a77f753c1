// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
// Static members, so that Kotlin calls them as on the SDK's object and Java either way.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Records user attributes and events in the default MoEngage instance's in-memory map and list;
 * calls made before initialiseDefaultInstance, or with a null name or value, are dropped without
 * notice.
 */
public final class MoEAnalyticsHelper {
    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private MoEAnalyticsHelper() {
    }

    public static void setUserAttribute(Context context, String attributeName, Object attributeValue) {
        MoEngage moEngage = MoEngage.getDefaultInstance();
        if (moEngage != null && attributeName != null && attributeValue != null) {
            moEngage.getUserAttributes().put(attributeName, attributeValue);
        }
    }

    public static void setUserAttribute(Context context, Map<String, ?> attributes) {
        for (Map.Entry<String, ?> entry : attributes.entrySet()) {
            setUserAttribute(context, entry.getKey(), entry.getValue());
        }
    }

    public static void setUniqueId(Context context, String uniqueId) {
        setUserAttribute(context, "USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public static void setAppStatus(Context context, AppStatus status) {
        setUserAttribute(context, "APP_STATUS", status.name());
    }

    public static void enableAdIdTracking(Context context) {
        setUserAttribute(context, "AD_ID_TRACKING", true);
    }

    public static void trackEvent(Context context, String eventName, Properties properties) {
        MoEngage moEngage = MoEngage.getDefaultInstance();
        if (moEngage != null && eventName != null) {
            moEngage.getTrackedEvents().add(new AbstractMap.SimpleEntry<>(eventName, properties));
        }
    }
}
