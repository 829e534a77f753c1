// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.firebase.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.moengage.firebase.MoEFireBaseHelper;

/** Hands the FCM token from a finished getToken() task to the SDK. */
public final class TokenRegistrationHandler {

    private TokenRegistrationHandler() {
    }

    /** A failed task or an empty token is ignored; a token is passed to MoEFireBaseHelper. */
    public static void onTokenTaskComplete(Context context, Task<?> task) {
        if (context == null || task == null || !task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        String token = result == null ? null : result.toString();
        if (!TextUtils.isEmpty(token)) {
            MoEFireBaseHelper.getInstance().passPushToken(context, token);
        }
    }

    /** The name the app's completion holder calls. */
    public static void a(Context context, Task<?> task) {
        onTokenTaskComplete(context, task);
    }
}
