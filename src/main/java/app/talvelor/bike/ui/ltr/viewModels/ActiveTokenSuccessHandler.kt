/*
 * Delivers the active token details from a successful response into the producer channel and
 * closes it.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.wynn.responses.ActiveTokenDetailsResponse

import kotlin.Unit

import kotlinx.coroutines.channels.ProducerScope

internal class ActiveTokenSuccessHandler(
    private val scope: ProducerScope<ActiveTokenDetailsResponse?>
) : Function1<ObjectBaseResponseMeta<ActiveTokenDetailsResponse>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<ActiveTokenDetailsResponse>) {
        // data may be null, and the channel type allows that, so a success without data looks the
        // same to the collector as a failure.
        scope.trySend(response.data)
        scope.close()
    }
}
