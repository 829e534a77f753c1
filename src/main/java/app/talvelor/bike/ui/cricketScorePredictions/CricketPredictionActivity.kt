/*
 * The screen keeps three pieces of state: the latest contest from the view model, the team the
 * user picked and the running countdown. loadPredictionDetails collects the view model's flow and
 * passes each emission to showDetails, which refills the views and restarts the countdown.
 * Submitting disables the button through setSubmitting and calls submitPrediction.
 * CricketPredictionActivityOnSubmitCallClosure1x1 re-enables the button with the answer and, after
 * a success, loads the contest again.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.ActivityCricketPredictionBinding
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cricket prediction contest: the two teams of the match, a countdown to its start, the
 * user's pick and submit, the result once known, the share text and the way to the leaderboard
 * (shown as a fragment over the screen).
 */
class CricketPredictionActivity : AppCompatActivity() {

    /**
     * NONE until a team is tapped; taps on submit are ignored while it holds.
     */
    enum class SelectedTeam { NONE, TEAM_ONE, TEAM_TWO }

    private lateinit var binding: ActivityCricketPredictionBinding
    val viewModel: CricketPredictionViewModel by viewModels()

    var predictionDetails: CricketPredictionDetailsModel? = null
    var selectedTeam = SelectedTeam.NONE
    /**
     * At most one countdown runs: showDetails cancels the old one before it starts another, and
     * onDestroy cancels it.
     */
    private var countdown: CricketPredictionActivityStartCountdownClosure? = null

    /**
     * binding is lateinit, so this throws if it is called before onCreate has set it.
     */
    fun getBinding(): ActivityCricketPredictionBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketPredictionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        YuluConsumerApplication.getInstance().logEventSafely("CRICKET_PREDICTION-SCREEN")
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvTeamOne.setOnClickListener { selectTeam(SelectedTeam.TEAM_ONE) }
        binding.tvTeamTwo.setOnClickListener { selectTeam(SelectedTeam.TEAM_TWO) }
        binding.btnSubmit.setOnClickListener {
            if (selectedTeam != SelectedTeam.NONE) {
                YuluConsumerApplication.getInstance().logEvent("CRICKET_PREDICTION-SUBMIT_CTA-BTN")
                // Disabling the button before the call keeps a second tap from sending a second
                // prediction until the answer calls setSubmitting(false).
                setSubmitting(true)
                lifecycleScope.launch(Dispatchers.Main) { submitPrediction() }
            }
        }
        binding.btnLeaderboard.setOnClickListener {
            // Added to the back stack, so back closes the leaderboard and returns to this screen.
            fragmentTransactionUtil(CricketPredictionLeaderBoardFragment::class.java.name, true, CricketPredictionLeaderBoardFragment())
        }
        binding.btnShare.setOnClickListener { share() }
        loadPredictionDetails()
    }

    /** Loads the contest and shows it. */
    fun loadPredictionDetails() {
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.getPredictionDetails().collect { showDetails(it) }
            // Hidden only after the flow completes, not at its first emission.
            binding.progress.visibility = View.GONE
        }
    }

    private fun showDetails(details: CricketPredictionDetailsModel) {
        predictionDetails = details
        val contest = details.constestDetails
        binding.tvTeamOne.text = contest?.teamAName ?: ""
        binding.tvTeamTwo.text = contest?.teamBName ?: ""
        // The countdown runs until the match starts (its start time is in epoch seconds).
        countdown?.cancel()
        // For example, a start of 1000 s at a current time of 400.7 s gives (1000 − 400) × 1000 =
        // 600000 ms. A missing start time counts as 0, so the result is negative and no countdown
        // runs.
        val remainingMillis = ((contest?.matchStartTime ?: 0) - System.currentTimeMillis() / 1000) * 1000
        if (remainingMillis > 0) {
            countdown = CricketPredictionActivityStartCountdownClosure(this, remainingMillis).also { it.start() }
        } else {
            binding.tvCountdownTimer.text = ""
        }
        val result = details.contestResult
        binding.tvResult.visibility = if (result?.isVisible == true) View.VISIBLE else View.GONE
        // Title and benefit text go on separate lines, and a null one is left out, so a title of
        // "You won" alone gives just "You won".
        binding.tvResult.text = listOfNotNull(result?.title, result?.benefitText).joinToString("\n")
        // The same test that share() uses to return without sharing.
        binding.btnShare.visibility = if (details.shareDetails?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun selectTeam(team: SelectedTeam) {
        selectedTeam = team
        binding.tvTeamOne.isSelected = team == SelectedTeam.TEAM_ONE
        binding.tvTeamTwo.isSelected = team == SelectedTeam.TEAM_TWO
        binding.btnSubmit.isEnabled = true
    }

    fun setSubmitting(submitting: Boolean) {
        binding.progress.visibility = if (submitting) View.VISIBLE else View.GONE
        // Enabled again only when nothing is in flight and a team is picked.
        binding.btnSubmit.isEnabled = !submitting && selectedTeam != SelectedTeam.NONE
    }

    private fun share() {
        val text = predictionDetails?.shareDetails?.text ?: return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** Shows the fragment over the screen, under the tag; with addToBackstack, back closes it. */
    fun fragmentTransactionUtil(tag: String, addToBackstack: Boolean, fragment: Fragment) {
        supportFragmentManager.commit {
            replace(binding.fragmentContainer.id, fragment, tag)
            if (addToBackstack) addToBackStack(tag)
        }
    }

    override fun onDestroy() {
        // Stops the countdown before the screen goes, so no tick arrives afterwards.
        countdown?.cancel()
        super.onDestroy()
    }
}
