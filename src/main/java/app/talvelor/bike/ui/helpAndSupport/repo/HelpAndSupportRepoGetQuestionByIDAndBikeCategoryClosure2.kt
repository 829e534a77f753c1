/*
 * Failure path for the question lookup: logs the error, clears isLoading, then posts the throwable
 * to errorLiveData.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class HelpAndSupportRepoGetQuestionByIDAndBikeCategoryClosure2(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        repo.isLoading.postValue(false)
        repo.errorLiveData.postValue(throwable)
    }
}
