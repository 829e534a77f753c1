// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal;

import android.content.Context;

import com.moengage.core.config.TrackingOptOutConfig;
import com.moengage.core.internal.model.SdkInstance;

/**
 * Applies the tracking opt-outs of the configuration. The stand-in keeps the resulting flags; it
 * collects no device data in the first place.
 */
public class ComplianceHelper {
    private final SdkInstance sdkInstance;
    private volatile boolean carrierTrackingEnabled = true;
    private volatile boolean deviceAttributeTrackingEnabled = true;

    public ComplianceHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void updateFeatureConfigForOptOutIfRequired(Context context) {
        TrackingOptOutConfig config = sdkInstance.getMoEngage().getBuilder().trackingOptOutConfig;
        if (config == null) {
            return;
        }
        carrierTrackingEnabled = config.isCarrierTrackingEnabled;
        deviceAttributeTrackingEnabled = config.isDeviceAttributeTrackingEnabled;
    }

    public boolean isCarrierTrackingEnabled() {
        return carrierTrackingEnabled;
    }

    public boolean isDeviceAttributeTrackingEnabled() {
        return deviceAttributeTrackingEnabled;
    }
}
