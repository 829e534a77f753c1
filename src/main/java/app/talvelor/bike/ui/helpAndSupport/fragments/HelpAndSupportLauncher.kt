/*
 * Turns the help callbacks raised by a fragment hosted outside the help activity into intents that
 * start HelpAndSupportActivity. Each intent names the target screen in the OPEN_FRAG extra and
 * carries any ids or objects that screen needs. Every navigating callback goes through open(),
 * which builds the intent from the wrapped fragment's context, lets the caller add extras, and
 * starts it from that fragment. Chat opens through FreshChatServiceManager directly, and back is
 * handed to the host activity's back dispatcher. The wrapped fragment must be attached whenever a
 * callback runs, since requireContext and requireActivity throw otherwise.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideDetails
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.roomDb.entity.Faq_questions
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld

/**
 * The help callbacks of a help screen shown outside HelpAndSupportActivity (a tab of another
 * screen): each one opens the help activity at the screen asked for.
 */
class HelpAndSupportLauncher(private val fragment: Fragment) : CallBackFragmentOld {

    /**
     * The extras lambda runs on the intent after OPEN_FRAG is set, so a caller can add CAT_ID,
     * QUESTION or BIKE_CATEGORY; by default it adds nothing.
     */
    private fun open(openFrag: String, extras: Intent.() -> Unit = {}) {
        val intent = Intent(fragment.requireContext(), HelpAndSupportActivity::class.java)
            .putExtra(HelpAndSupportActivity.OPEN_FRAG, openFrag)
        intent.extras()
        fragment.startActivity(intent)
    }

    override fun goBack() {
        // Going through the dispatcher rather than finishing lets any back callbacks registered by
        // the host or its fragments handle the press first.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun openChatSupport(questionText: String?, questionId: Int?, journeyId: String?) {
        // The question id is sent as a string, or null when none is given; the question text is
        // not passed on.
        FreshChatServiceManager.redirect(source = "FAQ", id = questionId?.toString(), journeyId = journeyId)
    }

    override fun openScanner(requestCode: Int, scannerType: Int, bikeNumber: String?) {
    }

    override fun onDataLoaded(data: Any?) {
        // Only an FAQ category opens a screen; any other data, including null, is ignored.
        if (data is Faq_categories) {
            open("SubCategoryQuestionListFragment") { putExtra(HelpAndSupportActivity.CAT_ID, data.id) }
        }
    }

    override fun onIssueTypeSelected(issueType: String?, id: Int?, title: String?) {
        // Only these two issue types navigate; any other value, including null, does nothing, and
        // id and title are not read.
        when (issueType) {
            "SEARCH" -> open("SearchInHelpAndSupportFragment")
            "RECENT_RIDES" -> open("RecentRideListFragment")
        }
    }

    /**
     * Position and selected are not read; an item that is not an Int still opens the report
     * screen, just without BIKE_CATEGORY.
     */
    override fun onItemChanged(position: Int, item: Any?, selected: Boolean) {
        // a vehicle's card (its bike category, or the faulty-vehicle banner): the help activity's report
        open("ReportIssueFragment") { if (item is Int) putExtra(HelpAndSupportActivity.BIKE_CATEGORY, item) }
    }

    override fun onPositionSelected(position: Int) {
    }

    override fun onQuestionSelected(question: Faq_questions?) {
        // A null question opens nothing.
        question ?: return
        open("AnswersFragment") { putExtra(HelpAndSupportActivity.QUESTION, question) }
    }

    override fun onReset() {
    }

    /**
     * Every action code is handled exactly like picking the ride.
     */
    override fun onRideActionClicked(action: Int, ride: RecentRideDetails?, position: Int) {
        onRideSelected(ride, position)
    }

    override fun onRideSelected(ride: RecentRideDetails?, position: Int) {
        ride ?: return
        // The question list opens under the ride's category, with the ride's bike category
        // attached; a null ride was already turned away above.
        open("SubCategoryQuestionListFragment") {
            putExtra(HelpAndSupportActivity.CAT_ID, ride.catId)
            putExtra(HelpAndSupportActivity.BIKE_CATEGORY, ride.bike_category)
        }
    }

    override fun onSubmitClicked() {
    }

    override fun onSubmitRequested() {
    }

    override fun onTopQuestionSelected(topQuestion: Faq_top_question?) {
        topQuestion ?: return
        // Copies only id, text and cat_id into a new question, so AnswersFragment receives a
        // Faq_questions; its other fields keep their defaults.
        val question = Faq_questions().apply {
            id = topQuestion.id
            text = topQuestion.text
            cat_id = topQuestion.cat_id
        }
        onQuestionSelected(question)
    }
}
