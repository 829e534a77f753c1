package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the BLE event flow of the fragment's sync instance with a [BleActionCollector].
 */
class BleActionCollectLambda(
    private val fragment: PreRideAcceptFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This does nothing if the sync or its flow is null, and it suspends until the flow ends.
        fragment.yuluSync?.eventFlowCopy?.collect(BleActionCollector(fragment, scope))
    }
}
