/*
 * LiveData holders that the language callbacks post the fetched list or the load error into.
 */
package app.talvelor.bike.ui.language

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.models.LanguageResponse

class ChooseLanguageRepo {
    val languages = MutableLiveData<List<LanguageResponse>>()
    val error = MutableLiveData<Throwable>()
}
