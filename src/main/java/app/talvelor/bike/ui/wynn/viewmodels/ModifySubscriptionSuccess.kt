/*
 * Turns a subscription-change reply into a Result. It succeeds only for status 200 with data
 * present; a 200 with null data still fails with the reply's message.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse

internal class ModifySubscriptionSuccess(
    private val onResult: (Result<BaseResponse>) -> Unit
) : (ObjectBaseResponseMeta<BaseResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<BaseResponse>) {
        // Copied to a local so that the null check smart-casts it for Result.success.
        val data = meta.data
        if (meta.status == 200 && data != null) {
            onResult(Result.success(data))
        } else {
            onResult(Result.failure(Exception(meta.message)))
        }
    }
}
