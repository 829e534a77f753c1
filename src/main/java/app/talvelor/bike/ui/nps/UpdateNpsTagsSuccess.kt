/*
 * Maps the feedback response onto the flow: status 200 sends the SubmitPopupResponse and any other
 * status sends null, and both paths close the channel so the collector gets one value and then
 * completion.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.SubmitPopupResponse
import java.net.HttpURLConnection.HTTP_OK
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateNpsTagsSuccess(private val scope: ProducerScope<SubmitPopupResponse?>) :
    Function1<ObjectBaseResponseMeta<SubmitPopupResponse>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<SubmitPopupResponse>) {
        response.apply {
            if (status == HTTP_OK) {
                scope.trySend(data)
                scope.close()
            } else {
                scope.trySend(null)
                scope.close()
            }
        }
    }
}
