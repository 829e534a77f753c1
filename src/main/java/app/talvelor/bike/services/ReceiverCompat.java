package app.talvelor.bike.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Version helpers for receivers and notification channels.
 * Callers: TestRideFragment / EnableGpsFragment (receivers on Android 14+),
 * StartProcessForAppLaunch (channels, Android O+).
 */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /** Registers an app-internal receiver with the export flag newer Android versions require. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The channel plays no sound and does not vibrate. */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void setChannelHighImportance(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
    }
}
