/*
 * Copies the connectivity observer's state into fragment.isActive, which the click listener checks
 * before acting; collect keeps suspending while the flow emits.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

class SelfBatterySwapFragmentObserveNetworkChangesClosure(
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.connectivityObserver.connectionState.collect { isConnected ->
            fragment.isActive = isConnected
        }
    }
}
