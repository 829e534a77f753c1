package app.talvelor.bike.ui.language

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import com.google.gson.JsonObject

/**
 * Stateless singleton, so one instance serves every language update.
 */
object SetLanguageSuccessCallback :
    Function1<ObjectBaseResponseMeta<@JvmSuppressWildcards JsonObject>, Unit> {
    override fun invoke(baseResponseMeta: ObjectBaseResponseMeta<JsonObject>) {
        // The status is read but the response is not acted upon
        baseResponseMeta.status
    }
}
