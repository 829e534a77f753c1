/*
 * When counting stored categories fails, the repo fetches from the server instead.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class CountFaqQuestionsError(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        repo.fetchFromServer()
    }
}
