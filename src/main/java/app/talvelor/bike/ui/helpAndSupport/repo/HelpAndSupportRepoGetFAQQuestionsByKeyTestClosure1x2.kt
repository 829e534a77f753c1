/*
 * Error path for the id search: logs the failure and posts it to the repo's errorLiveData.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class HelpAndSupportRepoGetFAQQuestionsByKeyTestClosure1x2(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        repo.errorLiveData.postValue(throwable)
    }
}
