/*
 * Runs as a long-lived collector of the connection state flow. Each transition is turned into the
 * shared busy flag, a posted LiveData readiness value and, on disconnect, a Disconnected callback
 * carrying the reason name.
 */
package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.ktx.stateAsFlow

// Follows connection state changes (skipping the current state) and keeps busy/state flags in sync.
internal class YuluSyncBleClosure(private val ble: YuluSyncBle) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ble.stateAsFlow().drop(1).collectLatest { state ->
            ble.logSync(message = "BleState: -> $state")
            when (state) {
                ConnectionState.Connecting -> {
                    ble.busy = true
                }

                // Every transitional state sets busy; only the Ready and Disconnected branches
                // reset it.
                ConnectionState.Disconnecting, ConnectionState.Initializing -> {
                    ble.busy = true
                }

                ConnectionState.Ready -> {
                    // Readiness is posted before busy is cleared, and postValue can be called from
                    // any thread.
                    ble.stateLiveData.postValue(true)
                    ble.busy = false
                }

                is ConnectionState.Disconnected -> {
                    // collectLatest cancels this branch if another state arrives within these 100
                    // ms, so false is then never posted for this disconnect.
                    delay(100)
                    ble.stateLiveData.postValue(false)

                    // Without a registered listener the disconnection goes out through the event flow
                    if (ble.actionListener == null)
                        ble.eventFlow.emit(BleActionCallback.Disconnected(state.reason.name))
                    else
                        ble.actionListener?.registerCallback(BleActionCallback.Disconnected(state.reason.name))

                    ble.busy = false
                }
            }
        }
    }
}
