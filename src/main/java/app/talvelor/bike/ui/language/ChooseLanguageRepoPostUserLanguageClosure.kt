/*
 * Sets up a RequestWrapper to send the chosen language to the server. The request body is fixed
 * when the closure is built, and the result goes to two singleton callbacks that update no repo or
 * LiveData.
 */
package app.talvelor.bike.ui.language

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LanguageRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

class ChooseLanguageRepoPostUserLanguageClosure(val languageRequest: LanguageRequest) :
    Function1<RequestWrapper<ObjectBaseResponseMeta<@JvmSuppressWildcards JsonObject>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        requestWrapper.single = RestClient.getInstance().api.setLanguage(languageRequest)
        requestWrapper.onSuccess = SetLanguageSuccessCallback
        requestWrapper.onFail = SetLanguageErrorCallback
    }


}
