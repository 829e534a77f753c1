/*
 * Handles the question ids found for one search string, starting a separate database lookup for
 * each id. Every lookup adds its results to the repo's shared list. This string's position in
 * strings and the id's position in the list decide which lookup publishes the combined list.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

internal class HelpAndSupportRepoGetFAQQuestionsByKeyTestClosure1x1(
    private val repo: HelpAndSupportRepo,
    private val outerIndex: Int,
    private val strings: Array<String>
) : (List<Int>) -> Unit {
    override fun invoke(idList: List<Int>) {
        // result is not used
        idList.distinct()
        // For example, with 3 ids and outerIndex equal to strings.size - 1, only the handler for
        // index 2 gets both flags true.
        idList.forEachIndexed { index, id ->
            Timber.d("Que=>${idList[index]}")
            val disposable = repo.database.helpSupportDao()
                .getFaqQuestionsById(idList[index])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    FaqQuestionsByIdSuccess(repo, index == idList.size - 1, outerIndex == strings.size - 1),
                    FaqQuestionsByIdError(repo)
                )
            // Collected with the repo's other subscriptions.
            repo.disposables.add(disposable)
        }
        // With no ids, no lookup runs and nothing would ever publish, so the empty result is
        // signalled separately.
        if (idList.isEmpty())
            repo.noResults.postValue(true)
    }
}
