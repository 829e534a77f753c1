/*
 * Callback that pushes one response meta object into a producer channel and then closes it. The
 * flow built on that channel emits this single item and then completes.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import kotlinx.coroutines.channels.ProducerScope

internal class WynnViewModelWynnServiceAccessClosure1x1x1x1(private val scope: ProducerScope<ObjectBaseResponseMeta<BaseResponse>>):
    (ObjectBaseResponseMeta<BaseResponse>) -> Unit {
    override fun invoke(data: ObjectBaseResponseMeta<BaseResponse>) {
        scope.trySend(data)
        scope.close()
    }
}
