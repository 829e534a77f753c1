/*
 * Receives pairs of a sync log level and message and, for each, launches an IO coroutine in the
 * fragment's lifecycle scope that reads the level name and the message's string form; emit returns
 * without waiting.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LogPairCollector(
    private val fragment: PreRideAcceptFragment,
) : FlowCollector<Pair<SyncLogReceiver.LogLevel, String>> {

    override suspend fun emit(value: Pair<SyncLogReceiver.LogLevel, String>) {
        val pair = value
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            pair.first.name
            Objects.toString(pair.second)
        }
    }
}
