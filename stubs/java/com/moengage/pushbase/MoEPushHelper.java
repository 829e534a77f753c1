// Stand-in for the MoEngage SDK's push module (not served on Maven Central; see
// com/moengage/core/MoEngage.java).
package com.moengage.pushbase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;

public class MoEPushHelper {
    public static final Companion Companion = new Companion();
    private static final MoEPushHelper instance = new MoEPushHelper();

    public static MoEPushHelper getInstance() {
        return instance;
    }

    /** A MoEngage push carries "push_from" = "moengage" in its data. */
    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }

    public boolean isFromMoEngagePlatform(Bundle payload) {
        return payload != null && "moengage".equals(payload.getString("push_from"));
    }

    /** Creates the SDK's general notification channel (Android 8 and later). */
    public void setUpNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel("moe_default_channel") == null) {
                manager.createNotificationChannel(new NotificationChannel("moe_default_channel", "General",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEPushHelper getInstance() {
            return instance;
        }
    }
}
