/*
 * Reports success for any response that arrives. Unlike the send-command success handler, it
 * checks neither the status nor the body.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse

internal class SkipFlowPhotosSuccessHandler(
    private val onResult: (Result<Boolean>) -> Unit
) : (ObjectBaseResponseMeta<BaseResponse>) -> Unit {
    override fun invoke(baseResponse: ObjectBaseResponseMeta<BaseResponse>) {
        onResult(Result.success(true))
    }
}
