/*
 * Ties a PayU3DS2Config to the base API layer and holds the current activity.
 */
package com.payu.threeDS2.network;

import android.app.Activity;

import com.payu.threeDS2.config.PayU3DS2Config;
import com.payu.threeDS2.utils.SdkConfigFactory;
import com.payu.threedsbase.data.BaseApiLayer;

/**
 * API Layer implementation for 3DS.
 */

public final class ThreeDSApiLayer extends BaseApiLayer {
    // SDK config
    public PayU3DS2Config sdkConfig;

    public Activity activity;

    /**
     * Constructor
     * @param sdkConfig SdkConfig instance
     */
    public ThreeDSApiLayer(PayU3DS2Config sdkConfig) {
        super(sdkConfig);
        this.sdkConfig = sdkConfig;
    }

    @Override
    public void cleanUp() {
        // Cleanup clears the static config and listener held by SdkConfigFactory, so later readers
        // of those fields see null.
        SdkConfigFactory.sdkConfig = null;
        SdkConfigFactory.sdkListener = null;
    }

}
