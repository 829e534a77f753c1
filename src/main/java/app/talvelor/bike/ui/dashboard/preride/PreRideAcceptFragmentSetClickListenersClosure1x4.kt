/*
 * Suspend block, run in a coroutine, that only calls the fragment's checkRideStatus and ignores
 * its scope.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

class PreRideAcceptFragmentSetClickListenersClosure1x4(
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.checkRideStatus()
    }
}
