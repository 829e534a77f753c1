/*
 * Failure path for the database top-question read: logs the error, clears isLoading and posts the
 * throwable.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class HelpAndSupportRepoGetTopQuestionDBClosure2(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        repo.isLoading.postValue(false)
        repo.errorLiveData.postValue(throwable)
    }
}
