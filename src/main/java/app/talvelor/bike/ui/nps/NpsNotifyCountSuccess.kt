/*
 * Handles a notify-count response: only an HTTP 200 status publishes the JSON body to
 * npsNotifyCountResult, while any other status posts nothing and leaves both LiveData fields
 * untouched.
 */
package app.talvelor.bike.ui.nps

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject
import java.net.HttpURLConnection.HTTP_OK

internal class NpsNotifyCountSuccess(private val viewModel: NpsViewModel) :
    Function1<ObjectBaseResponseMeta<JsonObject>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<JsonObject>) {
        response.apply {
            if (status == HTTP_OK)
                viewModel.npsNotifyCountResult.postValue(data)
        }
    }
}
