/*
 * Bridges network callbacks to a MutableLiveData: available posts true, lost or unavailable posts
 * false, and onLosing posts nothing.
 */
package app.talvelor.bike.util;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.MutableLiveData;

public final class YuluInternetUtilityCallbackFlowForTypeCallbackClosure extends ConnectivityManager.NetworkCallback {
    public final MutableLiveData liveData;

    @Override
    public final void onAvailable(Network network) {
        // postValue may be called from any thread and delivers on the main thread; a newer post
        // before delivery replaces the pending one.
        liveData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        liveData.postValue(Boolean.FALSE);
    }

    @Override
    public final void onUnavailable() {
        liveData.postValue(Boolean.FALSE);
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
    }

    public YuluInternetUtilityCallbackFlowForTypeCallbackClosure(MutableLiveData liveData) {
        this.liveData = liveData;
    }
}
