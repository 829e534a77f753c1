/*
 * Ends the rating flow after a request error by sending null and closing; the exception itself is
 * dropped.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.models.nps.UpdateRatingResponse
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateRatingFailure(private val scope: ProducerScope<UpdateRatingResponse?>) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}
