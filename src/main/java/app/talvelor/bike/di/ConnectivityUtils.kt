/*
 * Reports whether the device currently has usable internet, as a singleton built from a Context.
 * Each call reads the connectivity service anew on the IO dispatcher, so nothing is cached between
 * calls.
 */
package app.talvelor.bike.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ConnectivityUtils @Inject constructor(
    private val context: Context
) {
    /**
     * Connectivity check on the IO dispatcher.
     * Logic is switchable by SDK version; any failure counts as no connectivity.
     */
    suspend fun hasInternetConnectivity(): Boolean = withContext(Dispatchers.IO) {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // No active network, or no capabilities for it, means no connectivity.
                val activeNetwork = connectivityManager.activeNetwork ?: return@withContext false
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return@withContext false

                // Both flags are required, so a network that claims internet but has not passed
                // the system's validation check yields false.
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } else {
                @Suppress("DEPRECATION")
                val info = connectivityManager.activeNetworkInfo
                info != null && info.isConnected
            }
        } catch (e: Exception) {
            // This also catches a failed cast when the connectivity service is unavailable.
            false
        }
    }
}
