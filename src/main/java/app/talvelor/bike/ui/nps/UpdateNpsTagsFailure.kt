/*
 * Turns any request error into a single null on the feedback flow, then closes it.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.models.nps.SubmitPopupResponse
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateNpsTagsFailure(private val scope: ProducerScope<SubmitPopupResponse?>) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
