/*
 * Passes a connection flag, held in a shared AtomicReference, to the fragment's connection-state
 * update when run as a coroutine block.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment.Companion.updateConnectionState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ChargerHomeFragmentObserverClosure1x1x3(
    private val fragment: ChargerHomeFragment,
    private val isConnected: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Only an exact true passes true, so both null and false are shown as disconnected.
            updateConnectionState(isConnected.get() == true)
        }
    }
}
