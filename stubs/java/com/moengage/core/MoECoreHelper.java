// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core;

import android.content.Context;

public final class MoECoreHelper {
    public static final MoECoreHelper INSTANCE = new MoECoreHelper();

    private MoECoreHelper() {
    }

    /** Forgets the user: its attributes and the events tracked for it. */
    public static void logoutUser(Context context) {
        MoEngage moEngage = MoEngage.getDefaultInstance();
        if (moEngage != null) {
            moEngage.getUserAttributes().clear();
            moEngage.getTrackedEvents().clear();
        }
    }
}
