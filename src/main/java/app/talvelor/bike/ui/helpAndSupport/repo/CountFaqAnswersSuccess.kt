/*
 * Takes the stored question count and, if it is not zero, counts stored FAQ answers and passes
 * that result to the next pair of handlers. A zero count makes the repo fetch from the server
 * instead.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class CountFaqAnswersSuccess(private val repo: HelpAndSupportRepo) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // A null count is not equal to zero, so it also runs the answer query. The query runs on
        // the io scheduler, and its result comes back on the main thread.
        if (count != 0) repo.database.helpSupportDao()
                .getCountFaqAnswers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    HelpAndSupportRepoGetCountAllTablesClosure1x1x1(repo),
                    HelpAndSupportRepoGetCountAllTablesClosure1x1x2(repo)
                )
        else
            repo.fetchFromServer()
    }
}
