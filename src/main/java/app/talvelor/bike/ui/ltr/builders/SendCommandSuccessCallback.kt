/*
 * Success handler attached to the sendCommand request; invoke receives the parsed response meta
 * and returns without reading it.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject

internal class SendCommandSuccessCallback : (ObjectBaseResponseMeta<JsonObject?>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<JsonObject?>) {
        // the response is ignored
    }
}
