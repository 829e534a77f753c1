/*
 * Collector for home-screen responses that switches to the main dispatcher and redraws the
 * shared-key list for one bike.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.key_sharing.MyWynn
import app.talvelor.bike.models.key_sharing.WynnHomeScreenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class WynnHomeResponseCollector(
    private val fragment: MyWynnFragment,
    private val wynn: MyWynn
) : FlowCollector<WynnHomeScreenResponse?> {
    override suspend fun emit(response: WynnHomeScreenResponse?) {
        // A failed load (null) leaves the screen as it is.
        if (response == null) return
        // Views may be touched only on the main thread, and the flow can emit on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            showWynnHomeResponse(response, fragment, wynn)
        }
    }
}
