package app.talvelor.bike.ui.internetService;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.talvelor.bike.YuluConsumerApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the device's default network once for the whole process and posts the change as a
 * sticky InternetStateChange ("Online" when a network comes up, "Offline" when it is lost), which
 * BaseActivity and the wynn screens receive in onNetworkStateChange. Screens call
 * registerNetworkCallback() as they start; only the first call registers.
 */
public final class InternetConnectivityManager {
    private static boolean registered;

    private InternetConnectivityManager() {
    }

    public static synchronized void registerNetworkCallback() {
        if (registered) {
            return;
        }
        YuluConsumerApplication app = YuluConsumerApplication.getInstance();
        if (app == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBus.getDefault().postSticky(new InternetStateChange("Online"));
            }

            @Override
            public void onLost(Network network) {
                EventBus.getDefault().postSticky(new InternetStateChange("Offline"));
            }
        });
        registered = true;
    }
}
