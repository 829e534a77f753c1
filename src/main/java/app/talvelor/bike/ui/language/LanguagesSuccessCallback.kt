/*
 * Publishes a loaded language list into the repo on success.
 */
package app.talvelor.bike.ui.language

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.LanguageResponse

class LanguagesSuccessCallback(
    val repo: ChooseLanguageRepo
) : Function1<ArrayBaseResponseMeta<LanguageResponse>, Unit> {
    override fun invoke(baseResponseMeta: ArrayBaseResponseMeta<LanguageResponse>) {
        // Any other status posts nothing, not even an error, and null data becomes an empty list.
        if(baseResponseMeta.status == 200){
            repo.languages.postValue(baseResponseMeta.data ?: listOf())
        }
    }


}
