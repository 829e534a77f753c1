/*
 * Handles failure of the lease status call by resuming the suspended caller with the exception, so
 * the awaiting coroutine rethrows it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.lease.models.LeaseStatusResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class LeaseStatusFailureHandler(private val continuation: CancellableContinuation<LeaseStatusResponse?>) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
