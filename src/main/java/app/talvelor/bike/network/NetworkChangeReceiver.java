/*
 * Checks connectivity through Util.isNetworkAvailable and records the result as a NETWORK_STATUS
 * extra on the received intent: 0 when no network is available, 1 otherwise.
 */
package app.talvelor.bike.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.talvelor.bike.util.Util;

public class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!Util.isNetworkAvailable(context)) {
            intent.putExtra("NETWORK_STATUS", 0);
        }
        else {
            intent.putExtra("NETWORK_STATUS", 1);
        }
    }
}
