// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.config;

import java.util.Set;

/**
 * Holds the opt-out settings as passed; ComplianceHelper copies the two flags.
 */
public class TrackingOptOutConfig {
    public final boolean isCarrierTrackingEnabled;
    public final boolean isDeviceAttributeTrackingEnabled;
    public final Set<Class<?>> optOutActivities;

    public TrackingOptOutConfig(boolean isCarrierTrackingEnabled, boolean isDeviceAttributeTrackingEnabled,
                                Set<Class<?>> optOutActivities) {
        this.isCarrierTrackingEnabled = isCarrierTrackingEnabled;
        this.isDeviceAttributeTrackingEnabled = isDeviceAttributeTrackingEnabled;
        this.optOutActivities = optOutActivities;
    }
}
