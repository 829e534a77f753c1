/*
 * Handles the result of the autopay toggle request. On either outcome it hides the loader, and on
 * success it shows a toast for the new state. It then reports success or a generic failure to the
 * caller's callback.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.BaseResponse

class AutoPayPaymentActivityToggleAutoPayApiRequestClosure(
    private val activity: AutoPayPaymentActivity,
    private val autoPayEnableState: Boolean,
    private val onResult: (Result<Boolean>) -> Unit,
) : (Result<BaseResponse>) -> Unit {
    override fun invoke(result: Result<BaseResponse>) {
        result.onSuccess {
            activity.showLoader(false)
            // autoPayEnableState holds the state before the toggle
            if (!autoPayEnableState) activity.showToast("You have successfully enabled Autopay") else activity.showToast(
                "You have disabled Autopay"
            )
            onResult(Result.success(true))
        }
        result.onFailure {
            activity.showLoader(false)
            // The request's own exception is not passed on, so the callback only receives this
            // fixed message.
            onResult(Result.failure(Exception("Something went wrong")))
        }
    }
}
