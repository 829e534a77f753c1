/*
 * Appends the loaded questions to the repo's shared list, clears isLoading and publishes the whole
 * accumulated list, not just this batch.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.roomDb.entity.Faq_questions

internal class HelpAndSupportRepoGetQuestionByIDAndBikeCategoryClosure(private val repo: HelpAndSupportRepo) : (List<Faq_questions>) -> Unit {
    override fun invoke(questions: List<Faq_questions>) {
        repo.questions.addAll(questions)
        repo.isLoading.postValue(false)
        repo.questionsLiveData.postValue(repo.questions)
    }
}
