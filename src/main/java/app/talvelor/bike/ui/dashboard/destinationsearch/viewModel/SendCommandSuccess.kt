/*
 * Success handler for the send-command request. Its body is empty, so the response meta is
 * accepted and ignored.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject

internal object SendCommandSuccess : (ObjectBaseResponseMeta<JsonObject>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<JsonObject>) {

    }
}
