/*
 * Fires the location-update chat event on a fixed interval until the calling scope is cancelled.
 */
package app.talvelor.bike.freshChat

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun CoroutineScope.startRepeatingJob(chat: WebViewForFreshChat, timeInterval: Long) {
    while (this.isActive) {
        Timber.d("Repeating job here")

        // This is launched in chat's lifecycleScope, so the loop does not wait for each event to
        // finish.
        chat.lifecycleScope.launch {
            eventOnClick("CHATBOT-USER-LOCATION-UPDATE", chat)
        }
        delay(timeInterval)
    }
}
