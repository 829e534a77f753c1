/*
 * Forwards the category found for a recent ride to its LiveData. Unlike the question handlers, it
 * leaves isLoading untouched.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.roomDb.entity.Faq_categories

internal class HelpAndSupportRepoGetRecentRideCategoryByIdClosure(private val repo: HelpAndSupportRepo) : (Faq_categories) -> Unit {
    override fun invoke(faqCategories: Faq_categories) {
        repo.recentRideCategoryLiveData.postValue(faqCategories)
    }
}
