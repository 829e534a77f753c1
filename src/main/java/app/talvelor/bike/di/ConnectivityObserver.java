/*
 * Singleton that tracks whether the device has a usable network and publishes the answer as both
 * LiveData and a StateFlow. The constructor seeds the flow from isConnected, then on API 24+
 * registers a default-network callback and otherwise a CONNECTIVITY_CHANGE broadcast receiver;
 * either one writes the same two holders. stop undoes whichever registration was made.
 */
package app.talvelor.bike.di;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Singleton
public final class ConnectivityObserver {

    public final ConnectivityManager connectivityManager;

    /**
     * Written by the callback or the receiver; readers get the read-only connectionState view of
     * it.
     */
    public final MutableStateFlow<Boolean> connectionStateFlow;

    public final Context context;

    /**
     * Set only below API 24; it stays null when the network callback path is used.
     */
    public ConnectivityObserver$setupNetworkCallback$1 networkReceiver;

    /** The default-network callback registered from API 24; stop() unregisters it. */
    public ConnectivityObserver$setupNetworkCallback$networkCallback$1 networkCallback;

    /**
     * Starts with no value and gets one only after the first callback or broadcast, unlike the
     * flow, which is seeded in the constructor.
     */
    public final MutableLiveData<Boolean> connectionLiveData = new MutableLiveData<>();

    public final StateFlow<Boolean> connectionState;

    @Inject
    public ConnectivityObserver(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        // Assignment order matters: connectivityManager is set first because isConnected reads it,
        // and the flow is seeded before any callback can write to it.
        this.connectionStateFlow = StateFlowKt.MutableStateFlow(isConnected());
        this.connectionState = FlowKt.asStateFlow(this.connectionStateFlow);
        if (Build.VERSION.SDK_INT >= 24) {
            this.networkCallback = new ConnectivityObserver$setupNetworkCallback$networkCallback$1(this);
            // Registering can deliver onAvailable soon afterwards, which overwrites the seeded
            // value with the callback's result.
            connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
            return;
        }
        // Older devices fall back to the connectivity broadcast
        ConnectivityObserver$setupNetworkCallback$1 receiver = new ConnectivityObserver$setupNetworkCallback$1(this);
        this.networkReceiver = receiver;
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final boolean isConnected() {
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = this.connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(network);
            // Connected only if capabilities exist and include both capability ids 12 and 16; a
            // missing network or capabilities object gives false.
            return (capabilities == null || !capabilities.hasCapability(12) || !capabilities.hasCapability(16)) ? false : true;
        }
        // Below API 23, falls back to the active NetworkInfo.
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? false : true;
    }

    /**
     * Stops observing: unregisters the network callback (API 24+) or the connectivity broadcast
     * receiver (older devices). The flow keeps its last value afterwards.
     */
    public final void stop() {
        if (this.networkCallback != null) {
            try {
                this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            } catch (IllegalArgumentException alreadyUnregistered) {
                // Unregistering twice throws; the callback is gone either way.
            }
            // Clearing the field makes a repeated stop() skip the unregister call.
            this.networkCallback = null;
        }
        if (this.networkReceiver != null) {
            try {
                this.context.unregisterReceiver(this.networkReceiver);
            } catch (IllegalArgumentException alreadyUnregistered) {
                // Unregistering twice throws; the receiver is gone either way.
            }
            this.networkReceiver = null;
        }
    }
}
