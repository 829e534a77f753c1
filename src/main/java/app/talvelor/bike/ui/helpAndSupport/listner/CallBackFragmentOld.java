package app.talvelor.bike.ui.helpAndSupport.listner;

import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideDetails;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.roomDb.entity.Faq_top_question;

/**
 * Host callbacks used by help and support fragments and adapters.
 */
public interface CallBackFragmentOld {
    void onDataLoaded(Object data);
    void onIssueTypeSelected(String issueType, Integer id, String title);
    void onItemChanged(int position, Object item, boolean selected);
    void onPositionSelected(int position);
    void onQuestionSelected(Faq_questions question);
    void onReset();
    void onRideActionClicked(int action, RecentRideDetails ride, int position);
    void onRideSelected(RecentRideDetails ride, int position);
    /**
     * Raised by the zone issue screen's submit action with no arguments.
     */
    void onSubmitClicked();
    void onSubmitRequested();
    void onTopQuestionSelected(Faq_top_question topQuestion);

    /** Leaves the current help screen (back in the activity's stack). */
    void goBack();

    /** Opens the support chat about a question; any argument may be null. */
    void openChatSupport(String questionText, Integer questionId, String journeyId);

    /** Opens the QR scanner for a vehicle number; the result comes back with requestCode. */
    void openScanner(int requestCode, int scannerType, String bikeNumber);
}
