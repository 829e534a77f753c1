package app.talvelor.bike.ui.helpAndSupport.listner;

import app.talvelor.bike.roomDb.entity.Faq_questions;

/**
 * Clicks on the questions of a sub-category.
 */
public interface CallBackSubCatAdapter {
    void onQuestionSelected(Faq_questions question);
}
