/*
 * Default-network callback that pushes connection changes into the observer's LiveData and
 * StateFlow: true when a default network becomes available, false when it is lost.
 */
package app.talvelor.bike.di;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.MutableLiveData;

public final class ConnectivityObserver$setupNetworkCallback$networkCallback$1 extends ConnectivityManager.NetworkCallback {
    public final ConnectivityObserver observer;

    public ConnectivityObserver$setupNetworkCallback$networkCallback$1(ConnectivityObserver connectivityObserver) {
        this.observer = connectivityObserver;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        MutableLiveData mutableLiveData = this.observer.connectionLiveData;
        Boolean bool = Boolean.TRUE;
        // postValue rather than setValue because these callbacks arrive off the main thread; if
        // several posts land before the main thread runs, only the last one reaches observers.
        mutableLiveData.postValue(bool);
        // StateFlow accepts writes from any thread and ignores a value equal to the current one.
        this.observer.connectionStateFlow.setValue(bool);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        super.onLost(network);
        MutableLiveData mutableLiveData = this.observer.connectionLiveData;
        Boolean bool = Boolean.FALSE;
        mutableLiveData.postValue(bool);
        this.observer.connectionStateFlow.setValue(bool);
    }
}
