/*
 * Passes a thrown subscription-change error to the result callback, unchanged, as Result.failure.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.BaseResponse

internal class ModifySubscriptionFailure(
    private val onResult: (Result<BaseResponse>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onResult(Result.failure(e))
    }
}
