package app.talvelor.bike.ui.helpAndSupport

import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.ActivityHelpAndSupportBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideDetails
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.roomDb.entity.Faq_questions
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.helpAndSupport.fragments.AnswersFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.IssueResultCallback
import app.talvelor.bike.ui.helpAndSupport.fragments.RecentRideListFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.ReportIssueFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.SearchInHelpAndSupportFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.SubCategoryQuestionListFragment
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo

/**
 * Hosts the help-and-support screens: the first screen (categories, search, chat, the last ride),
 * a category's questions, a question's answers, the recent rides, the search and the issue
 * report. The extra OPEN_FRAG opens one of them directly: "SubCategoryQuestionListFragment" with
 * CAT_ID (and BIKE_CATEGORY), "AnswersFragment" with QUESTION (and JOURNEY_ID),
 * "RecentRideListFragment", "SearchInHelpAndSupportFragment" or "ReportIssueFragment" (with BIKE_CATEGORY).
 */
class HelpAndSupportActivity : AppCompatActivity(), CallBackFragmentOld {

    private lateinit var binding: ActivityHelpAndSupportBinding
    private lateinit var repo: HelpAndSupportRepo

    /** The ride whose help was opened; its bike category filters the questions shown. */
    lateinit var categoryInfo: RecentRideDetails

    /** The bike category given with CAT_ID when the screen opens directly to a category. */
    private var openedBikeCategory = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repo = HelpAndSupportRepo(application, this)
        repo.categoryLiveData.observe(this, ObserverDispatcher(this, 6))
        if (savedInstanceState != null) return
        when (intent.getStringExtra(OPEN_FRAG)) {
            "SubCategoryQuestionListFragment" -> {
                openedBikeCategory = intent.getIntExtra(BIKE_CATEGORY, 0)
                repo.loadCategory(intent.getIntExtra(CAT_ID, 0))
            }
            "AnswersFragment" -> {
                val question = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(QUESTION, Faq_questions::class.java)
                } else {
                    @Suppress("DEPRECATION") intent.getParcelableExtra(QUESTION)
                }
                if (question != null) showAnswers(question, intent.getStringExtra(JOURNEY_ID), false) else showFirstScreen()
            }
            "RecentRideListFragment" -> showFragment(RecentRideListFragment(), getString(R.string.txt_help_and_support), false)
            "SearchInHelpAndSupportFragment" -> showFragment(SearchInHelpAndSupportFragment(), getString(R.string.txt_help_and_support), false)
            "ReportIssueFragment" -> showReport(intent.getIntExtra(BIKE_CATEGORY, 0), false)
            else -> showFirstScreen()
        }
    }

    private fun showFirstScreen() {
        showFragment(FirstCategoryListFragment(), getString(R.string.txt_help_and_support), false)
    }

    /** Shows the fragment in the screen's container; with addToBackStack, back returns to the screen before. */
    fun showFragment(fragment: Fragment, title: String?, addToBackStack: Boolean) {
        supportFragmentManager.commit {
            replace(binding.helpContainer.id, fragment, fragment.javaClass.name)
            if (addToBackStack) addToBackStack(title)
        }
    }

    private fun showAnswers(question: Faq_questions, journeyId: String?, addToBackStack: Boolean) {
        val fragment = AnswersFragment().apply {
            arguments = Bundle().apply {
                putParcelable(AnswersFragment.QUESTION_DATA, question)
                putString(JOURNEY_ID, journeyId)
            }
        }
        showFragment(fragment, question.text, addToBackStack)
    }

    private fun rideJourneyId(): String? =
        if (::categoryInfo.isInitialized) categoryInfo.journey_id.toString() else null

    override fun goBack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    override fun openChatSupport(questionText: String?, questionId: Int?, journeyId: String?) {
        FreshChatServiceManager.redirect(source = "FAQ", id = questionId?.toString(), journeyId = journeyId ?: rideJourneyId())
    }

    /** The report's vehicle code, as the QR scanner hands it back, fills the report's boxes (IssueResultCallback 0). */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (supportFragmentManager.findFragmentById(binding.helpContainer.id) as? ReportIssueFragment)
            ?.let { IssueResultCallback(it, 0).onActivityResult(result) }
    }

    /** The QR scanner, asked for the vehicle's code only (it returns it as "result"). */
    override fun openScanner(requestCode: Int, scannerType: Int, bikeNumber: String?) {
        scanLauncher.launch(
            Intent(this, ActionsActivity::class.java)
                .putExtra("OPEN_FRAG", FragmentConstants.QR_SCANNER_FRAGMENT)
                .putExtra("IS_FOR_RESULT", true)
                .putExtra("RETURN_RESULT_DIRECTLY", true)
        )
    }

    override fun onDataLoaded(data: Any?) {
        // A tapped category opens its list (openCategory: its sub-categories, else its questions, for
        // the ride's bike category when a ride was chosen).
        if (data is Faq_categories) {
            val bikeCategory = if (::categoryInfo.isInitialized) categoryInfo.bike_category else openedBikeCategory
            showFragment(SubCategoryQuestionListFragment.newInstance(data, bikeCategory), data.text, true)
        }
    }

    override fun onIssueTypeSelected(issueType: String?, id: Int?, title: String?) {
        when (issueType) {
            "SEARCH" -> showFragment(SearchInHelpAndSupportFragment(), title, true)
            "RECENT_RIDES" -> showFragment(RecentRideListFragment(), title, true)
            else -> showFragment(
                ReportIssueFragment.newInstance(id?.toString() ?: "", issueType ?: "", rideJourneyId() ?: "", true, title ?: "", ""),
                title, true
            )
        }
    }

    override fun onItemChanged(position: Int, item: Any?, selected: Boolean) {
        // A vehicle type of "how to use" (its bike category id) opens that vehicle's report.
        if (item is Int) showReport(item, true)
    }

    private fun showReport(bikeCategory: Int, addToBackStack: Boolean) {
        showFragment(ReportIssueFragment.newInstance("", "HOW_TO_USE", rideJourneyId() ?: "", true, "", bikeCategory.toString()), null, addToBackStack)
    }

    override fun onPositionSelected(position: Int) {
    }

    override fun onQuestionSelected(question: Faq_questions?) {
        question?.let { showAnswers(it, rideJourneyId(), true) }
    }

    override fun onReset() {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onRideActionClicked(action: Int, ride: RecentRideDetails?, position: Int) {
        ride?.let { onRideSelected(it, position) }
    }

    /** The ride's help category opens with its questions (ObserverDispatcher branch 6). */
    override fun onRideSelected(ride: RecentRideDetails?, position: Int) {
        ride ?: return
        categoryInfo = ride
        repo.loadCategory(ride.catId)
    }

    override fun onSubmitClicked() {
        goBack()
    }

    override fun onSubmitRequested() {
        goBack()
    }

    override fun onTopQuestionSelected(topQuestion: Faq_top_question?) {
        topQuestion ?: return
        val question = Faq_questions().apply {
            id = topQuestion.id
            text = topQuestion.text
            cat_id = topQuestion.cat_id
        }
        showAnswers(question, rideJourneyId(), true)
    }

    companion object {
        const val OPEN_FRAG = "OPEN_FRAG"
        const val CAT_ID = "CAT_ID"
        const val BIKE_CATEGORY = "BIKE_CATEGORY"
        const val QUESTION = "QUESTION"
        const val JOURNEY_ID = "JOURNEY_ID"
    }
}
