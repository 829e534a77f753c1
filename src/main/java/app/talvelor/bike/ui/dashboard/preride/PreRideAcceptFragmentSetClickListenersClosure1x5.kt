/*
 * Suspend coroutine body whose only work is calling checkRideStatus on the fragment; the scope
 * argument goes unused.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

class PreRideAcceptFragmentSetClickListenersClosure1x5(
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.checkRideStatus()
    }
}
