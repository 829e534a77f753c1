/*
 * Turns a send-command response into a Boolean result. Status 200 gives true, and any other
 * status, such as 400, gives false; no case produces a failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject

internal class SendCommandSuccessHandler(
    private val onResult: (Result<Boolean>) -> Unit
) : (ObjectBaseResponseMeta<JsonObject>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<JsonObject>) {
        if (meta.status == 200) {
            onResult(Result.success(true))
        } else {
            onResult(Result.success(false))
        }
    }
}
