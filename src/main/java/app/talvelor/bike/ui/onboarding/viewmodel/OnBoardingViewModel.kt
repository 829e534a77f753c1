/*
 * Sends the chosen language to the server without waiting for or reading the result.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LanguageRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

class OnBoardingViewModel : BaseViewModel() {
    companion object {
        /**
         * Lives in the companion, so callers can use it without a view model instance. Its success
         * and failure callbacks are both empty, so any reply or error is dropped.
         */
        fun postUserLanguage(language: Int) {
            var body = LanguageRequest(language)
            apiCall<ObjectBaseResponseMeta<JsonObject>> {
                single = RestClient.getInstance()!!.api.setLanguage(body)
                onSuccess = {
                }
                onFail = { e ->
                }
            }
        }

    }
}
