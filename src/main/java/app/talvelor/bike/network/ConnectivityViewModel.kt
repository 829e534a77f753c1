/*
 * Tracks whether the device has a usable network and exposes a debounced true/false value through
 * connectivityLiveData. A system network callback updates a StateFlow on each gain or loss. A
 * coroutine waits five seconds after every change, then posts the value only if isConnected()
 * still agrees. The callback is registered in init and removed in onCleared, so those two calls
 * must stay paired.
 */
package app.talvelor.bike.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConnectivityViewModel @Inject constructor(application: YuluConsumerApplication) : AndroidViewModel(application) {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded from isConnected(), which reads connectivityManager, so that field must stay declared
     * above this one.
     */
    private val connectivityState: MutableStateFlow<Boolean> = MutableStateFlow(isConnected())
    val connectivityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (!connectivityState.value) {
                connectivityState.value = true
            }
        }

        // This fires per network, so losing one of two networks sets false. The delayed recheck
        // keeps that value from being posted while another network still serves.
        override fun onLost(network: Network) {
            if (connectivityState.value) {
                connectivityState.value = false
            }
        }
    }

    init {
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

        connectivityManager.registerNetworkCallback(builder, networkCallback)

        viewModelScope.launch(Dispatchers.Main) {
            // Wait after each state change, then compare against the current connection state
            connectivityState.onEach {
                // StateFlow conflates, so changes arriving during the wait collapse to the latest.
                // For example, true, false, true within five seconds posts nothing for the false
                // and posts true once its own wait ends.
                delay(5000)
            }.collect { connected ->
                if (isConnected() == connected) {
                    connectivityLiveData.postValue(connected)
                }
            }
        }

    }

    fun isConnected(): Boolean {
        // Only Wi-Fi, cellular and ethernet transports count here; any other active transport
        // yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return activeNetworkInfo.isConnected
        }
    }

    override fun onCleared() {
        super.onCleared()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
