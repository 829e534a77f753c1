/*
 * Each time it runs, it asks the host activity to re-check real-time ride tracking. A host that is
 * not a WynnBaseActivity makes the cast throw.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.ui.wynn.WynnBaseActivity
import kotlinx.coroutines.CoroutineScope

class OnRideWynnFragmentOnResumeClosure(
    private val fragment: OnRideWynnFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.requireActivity() as WynnBaseActivity).checkForTrackRideRealtime()
    }
}
