/*
 * Dismisses the fragment's progress indicator when run as a suspend block, ignoring the given
 * scope.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

internal class PreRideAcceptFragmentInitViewsClosure1x1x9(private val fragment: PreRideAcceptFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissProgress()
    }
}
