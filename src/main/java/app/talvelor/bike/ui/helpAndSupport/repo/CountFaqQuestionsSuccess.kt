/*
 * Second step of the local count chain. Given the stored category count, it counts stored FAQ
 * questions and hands that count to CountFaqAnswersSuccess. A zero count triggers a server fetch.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class CountFaqQuestionsSuccess(private val repo: HelpAndSupportRepo) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // Null passes this check too. The query runs on io and its result is delivered on the main
        // thread.
        if (count != 0) repo.database.helpSupportDao()
                .getCountFaqQuestion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    CountFaqAnswersSuccess(repo),
                    CountFaqAnswersError(repo)
                )
        else
            repo.fetchFromServer()
    }
}
