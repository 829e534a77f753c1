/*
 * Posts a failed language load into the repo's error LiveData.
 */
package app.talvelor.bike.ui.language

class LanguagesErrorCallback(
    val repo: ChooseLanguageRepo
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        repo.error.postValue(p1)
    }


}
