/*
 * Publishes the top questions read from the database, then starts the chain of local count checks.
 * The chain counts stored categories, then questions, then answers. A zero count or an error at
 * any step falls back to a server fetch.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.roomDb.entity.Faq_top_question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class HelpAndSupportRepoGetTopQuestionDBClosure(private val repo: HelpAndSupportRepo) : (List<Faq_top_question?>) -> Unit {
    override fun invoke(faqTopQuestions: List<Faq_top_question?>) {
        repo.topQuestionsLiveData.postValue(faqTopQuestions)
        // Counts categories first. CountFaqQuestionsSuccess continues the chain with the question
        // count.
        val disposable = repo.database.helpSupportDao()
            .getCountFaqCategories()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                CountFaqQuestionsSuccess(repo),
                CountFaqQuestionsError(repo)
            )
        // Tracked with the repo's other subscriptions.
        repo.disposables.add(disposable)
    }
}
