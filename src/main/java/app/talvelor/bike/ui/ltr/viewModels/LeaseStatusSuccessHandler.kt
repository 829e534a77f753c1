/*
 * Handles a lease status response by resuming the waiting continuation with the response data.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LeaseStatusResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

class LeaseStatusSuccessHandler(private val continuation: CancellableContinuation<LeaseStatusResponse?>) : Function1<ObjectBaseResponseMeta<LeaseStatusResponse>, Unit> {
    override fun invoke(meta: ObjectBaseResponseMeta<LeaseStatusResponse>) {
        // Any status other than 200, for example 404, resumes with null instead of an exception,
        // so callers must treat null as no usable status.
        if (meta.status == 200) {
            continuation.resumeWith(Result.success(meta.data))
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }
}
