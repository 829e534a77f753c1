/*
 * Appends each looked-up batch of questions to the repo's shared faqQuestions list and publishes
 * the list once the final lookup reports.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.roomDb.entity.Faq_questions

internal class FaqQuestionsByIdSuccess(
    private val repo: HelpAndSupportRepo,
    private val lastIndex: Boolean,
    private val outerLastIndex: Boolean
) : (List<Faq_questions>) -> Unit {
    override fun invoke(questionList: List<Faq_questions>) {
        repo.faqQuestions.addAll(questionList)
        // Publishes only from the handler built for the last id of the last search string.
        // distinct() drops questions repeated across batches.
        if (lastIndex && outerLastIndex) {
            repo.faqQuestionsLiveData.postValue(
                repo.faqQuestions.distinct()
            )
        }
    }
}
