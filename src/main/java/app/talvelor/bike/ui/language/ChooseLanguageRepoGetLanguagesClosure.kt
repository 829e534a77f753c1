/*
 * Sets up a RequestWrapper to fetch the language list, and sends its outcome to callbacks that
 * write into the ChooseLanguageRepo they share.
 */
package app.talvelor.bike.ui.language

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.LanguageResponse
import app.talvelor.bike.retrofit.RestClient

class ChooseLanguageRepoGetLanguagesClosure(
    val repo: ChooseLanguageRepo
) : Function1<RequestWrapper<ArrayBaseResponseMeta<LanguageResponse>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ArrayBaseResponseMeta<LanguageResponse>>) {
        requestWrapper.single = RestClient.getInstance().api.getLanguages()
        // Both callbacks get the same repo, so a success and a failure land in its two LiveData
        // fields.
        requestWrapper.onSuccess = LanguagesSuccessCallback(repo)
        requestWrapper.onFail = LanguagesErrorCallback(repo)
    }


}
