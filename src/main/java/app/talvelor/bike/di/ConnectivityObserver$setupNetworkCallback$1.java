package app.talvelor.bike.di;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Legacy receiver for the connectivity broadcast, which carries no state the observer reads.
 */
public final class ConnectivityObserver$setupNetworkCallback$1 extends BroadcastReceiver {
    public final ConnectivityObserver observer;

    public ConnectivityObserver$setupNetworkCallback$1(ConnectivityObserver connectivityObserver) {
        this.observer = connectivityObserver;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Re-queries instead of reading the intent, and updates both the live data and the flow.
        Boolean connected = Boolean.valueOf(this.observer.isConnected());
        this.observer.connectionLiveData.setValue(connected);
        this.observer.connectionStateFlow.setValue(connected);
    }
}
