// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.core.internal.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** Shows the message as a short toast, on the main thread; a blank message shows nothing. */
    public static void showToast(Context context, String message) {
        if (context == null || message == null || message.trim().isEmpty()) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }
}
