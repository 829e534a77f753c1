// Stand-in for the Freshchat SDK's LogUtil (the SDK is not served on Maven Central): only the
// members that the compiled Freshchat pieces call, writing to Android's log.
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
