/*
 * Logs a failed question-by-id lookup and posts the throwable to the repo's errorLiveData.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class FaqQuestionsByIdError(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        repo.errorLiveData.postValue(throwable)
    }
}
