// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logException(Exception e) {
        Log.e("Freshchat", "exception", e);
    }
}
