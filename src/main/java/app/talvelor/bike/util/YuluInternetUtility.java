/*
 * Keeps the system ConnectivityManager, fetched once from the application context when
 * constructed; instance is a volatile static holder and Companion has no members.
 */
package app.talvelor.bike.util;

import android.content.Context;
import android.net.ConnectivityManager;

import app.talvelor.bike.YuluConsumerApplication;

public final class YuluInternetUtility {
    public static volatile YuluInternetUtility instance;
    public static final Companion Companion = new Companion();
    public final ConnectivityManager connectivityManager;

    public YuluInternetUtility(YuluConsumerApplication application) {
        // The cast holds because CONNECTIVITY_SERVICE yields a ConnectivityManager.
        this.connectivityManager = (ConnectivityManager) application.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
