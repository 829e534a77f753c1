// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal;

import com.moengage.core.MoEngage;
import com.moengage.core.internal.model.SdkInstance;

/** Hands out the SDK instance built from the MoEngage object that initialiseDefaultInstance set. */
public final class SdkInstanceManager {
    public static final SdkInstanceManager INSTANCE = new SdkInstanceManager();

    private MoEngage instanceOwner;
    private SdkInstance defaultInstance;

    private SdkInstanceManager() {
    }

    /** The default instance, or null while MoEngage has not been initialised. */
    public synchronized SdkInstance getDefaultInstance() {
        MoEngage current = MoEngage.getDefaultInstance();
        if (current == null) {
            return null;
        }
        if (defaultInstance == null || instanceOwner != current) {
            instanceOwner = current;
            defaultInstance = new SdkInstance(current);
        }
        return defaultInstance;
    }
}
