/*
 * Stops the fragment's pending timeout when launched; the job is read from the fragment at run
 * time, so a job reassigned after construction is the one cancelled.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that cancels the fragment's timeout.
 */
@Suppress("ClassNaming")
internal class PreRideAcceptFragmentInitViewsClosure1x1x8x2x1(
    internal val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.timeoutJob.cancel()
    }
}
