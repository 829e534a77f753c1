/*
 * Any failure while counting stored rows makes the repo fetch from the server instead.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

internal class CountFaqAnswersError(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        repo.fetchFromServer()
    }
}
