/*
 * Handles a successful command response by doing nothing, so the response body is discarded.
 */
package app.talvelor.bike.lease.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject

internal object SendCommandSuccess:(ObjectBaseResponseMeta<JsonObject>) -> Unit{
    override fun invoke(response: ObjectBaseResponseMeta<JsonObject>) {

    }
}
