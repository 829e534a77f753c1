/*
 * Ignores null locations. The first fix starts the chat's repeating job and loads the location URL
 * once, and later fixes only replace lastLocation.
 */
package app.talvelor.bike.freshChat

import android.location.Location
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FreshChatLocationListener(private val chat: WebViewForFreshChat) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        location?.let {
            if (chat.lastLocation != null) {
                chat.lastLocation = location
            } else {
                // First fix: start the periodic updates and build the chat URL
                chat.lastLocation = location
                chat.job.value.start()

                // This runs after lastLocation is set, because updateLocationUrl dereferences it
                // with !!.
                chat.lifecycleScope.launch {
                    chat.updateLocationUrl()
                }
            }
        }
    }
}
