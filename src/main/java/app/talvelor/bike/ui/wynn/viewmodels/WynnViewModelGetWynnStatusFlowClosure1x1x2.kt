/*
 * Handles a failed status request: it clears loading, reports the error, then emits null and
 * closes, unlike a non-200 response, which emits nothing.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import kotlinx.coroutines.channels.ProducerScope

class WynnViewModelGetWynnStatusFlowClosure1x1x2(
    private val model: WynnViewModel,
    private val scope: ProducerScope<WynnStatusResponse?>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.orderStatusLoading.postValue(false)
        model.postError(e)
        scope.trySend(null)
        scope.close()
    }
}
