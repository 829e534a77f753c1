/*
 * Starts the first ride-history page load for the fragment and marks that more pages may be
 * loaded.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.util.Util
import kotlinx.coroutines.launch

internal class WynnRideHistoryInitialLoader (
    private val fragment: WynnRideHistoryFragment
) {
    // Only fetches the ride history when the device is online.
    fun start() {
        if (Util.isNetworkAvailable(fragment.requireContext())) {
            fragment.canLoadMore = true
            // The fetch runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.fetchPageDataOnline()
            }
        }
    }
}
