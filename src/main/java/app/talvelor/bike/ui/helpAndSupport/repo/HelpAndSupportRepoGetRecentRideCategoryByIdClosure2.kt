/*
 * Logs a failed category lookup and posts it to errorLiveData without changing isLoading.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class HelpAndSupportRepoGetRecentRideCategoryByIdClosure2(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        repo.errorLiveData.postValue(throwable)
    }
}
