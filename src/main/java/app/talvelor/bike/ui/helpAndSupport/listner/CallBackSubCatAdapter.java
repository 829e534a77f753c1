package app.talvelor.bike.ui.helpAndSupport.listner;

import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;

/**
 * Clicks on the sub-categories and questions of a category.
 */
public interface CallBackSubCatAdapter {
    void onQuestionSelected(Faq_questions question);

    /** A sub-category row (the search lists questions only). */
    default void onCategorySelected(Faq_categories category) {
    }
}
