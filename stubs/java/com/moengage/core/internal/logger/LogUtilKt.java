// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.logger;

import android.util.Log;

/** Log helpers of the SDK. */
public final class LogUtilKt {
    private LogUtilKt() {
    }

    /** The throwable's stack trace as text, or "" for none. */
    public static String a(Throwable throwable) {
        return throwable == null ? "" : Log.getStackTraceString(throwable);
    }
}
