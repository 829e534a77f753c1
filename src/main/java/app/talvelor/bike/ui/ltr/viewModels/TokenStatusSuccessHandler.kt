/*
 * Handles a token status response by resuming the waiting continuation with the response data.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class TokenStatusSuccessHandler(private val continuation: CancellableContinuation<TokenStatusResponse?>) : Function1<ObjectBaseResponseMeta<TokenStatusResponse>, Unit> {
    override fun invoke(meta: ObjectBaseResponseMeta<TokenStatusResponse>) {
        // A non-200 status resumes with null rather than failing. A caller therefore cannot tell a
        // rejected request from a 200 response with no data by the result alone.
        if (meta.status == 200) {
            continuation.resumeWith(Result.success(meta.data))
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }
}
