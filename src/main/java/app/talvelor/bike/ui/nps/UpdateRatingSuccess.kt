/*
 * Maps the rating response onto the flow: HTTP 200 sends its data, while any other status, say
 * 404, sends null just as a thrown error does, and close follows either send to complete the flow.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.UpdateRatingResponse
import java.net.HttpURLConnection.HTTP_OK
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateRatingSuccess(private val scope: ProducerScope<UpdateRatingResponse?>) :
    Function1<ObjectBaseResponseMeta<UpdateRatingResponse>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<UpdateRatingResponse>) {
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
