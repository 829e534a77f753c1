/*
 * Handles failure of the token status call by resuming the suspended caller with the exception, so
 * the awaiting coroutine rethrows it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class TokenStatusFailureHandler(private val continuation: CancellableContinuation<TokenStatusResponse?>) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
