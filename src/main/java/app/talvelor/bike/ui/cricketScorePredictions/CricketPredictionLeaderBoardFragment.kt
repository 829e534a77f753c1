/*
 * Shows the cricket prediction leaderboard: it binds the inflated layout, turns the window bars
 * white while the screen is up and black again on destroy, and collects the view model's
 * leaderboard flow to fill the score header and the ranking list. A progress overlay covers the
 * screen until the first emission, or until the flow ends, and a flow that ends with no emission
 * shows a server-error toast. The info button reads leaderboardModel, which is assigned only
 * inside the collect block, and passes its infoUrl to a web page fragment.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmnetCricketPredictionLeaderboardBinding
import app.talvelor.bike.models.cricketPredcitionModel.LeaderboardModel
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CricketPredictionLeaderBoardFragment : Fragment() {

    lateinit var layoutManager: LinearLayoutManager
    var leaderboardAdapter: LeaderboardAdapter? = null

    /**
     * Replaced on each emission of the leaderboard flow; the info button click reads its infoUrl.
     */
    lateinit var leaderboardModel: LeaderboardModel
    lateinit var leaderboardBinding: FragmnetCricketPredictionLeaderboardBinding

    val viewModel: CricketPredictionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragmnet_cricket_prediction_leaderboard, container, false)

        leaderboardBinding = FragmnetCricketPredictionLeaderboardBinding.bind(rootView)
        return rootView
    }

    /**
     * Sets the status and navigation bars back to black, undoing the white set in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()

        requireActivity().apply {
            //set the status bar color
            this.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().apply {
            //set the status bar color
            this.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
                navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
            }
        }

        YuluConsumerApplication.getInstance().logEventSafely("CRICKET_LEADERBOARD-SCREEN")

        leaderboardBinding.apply {

            // The progress overlay stays until the first emission from the leaderboard flow hides
            // it, or until the flow ends without one (a failed request).
            clProgress.visibility = View.VISIBLE

            toolbar.titleText.text = "Leaderboard"

            // Collection runs on the main thread because each emission writes straight into views.
            lifecycleScope.launch(Dispatchers.Main) {
                // Shows whether any leaderboard arrived, so the code after collect can tell an
                // empty flow from a filled one.
                var received = false
                viewModel.getLeaderboardDetails().collect {
                    received = true
                    // the binding is read again on each emission, as the view may have been recreated
                    leaderboardBinding.apply {

                        clProgress.visibility = View.GONE

                        leaderboardModel = it

                        // The header fields, the ranking title and the info button change only
                        // when scoreDetails is present. A null scoreDetails leaves all of them as
                        // they were, even if rankingDetails is present.
                        it.scoreDetails?.apply {
                            topLeftTitle.text = title
                            topRightTitle.text = rank
                            tvPredictionScore.text = predictions
                            tvPointsScore.text = points
                            tvWinsScore.text = wins

                            rankingTitle.text = leaderboardModel.rankingDetails?.title
                            // For example, an infoUrl of null or "" hides the button, and any
                            // other text shows it.
                            if (!leaderboardModel.infoUrl.isNullOrEmpty()) {
                                btnInfo.visibility = View.VISIBLE
                            } else {
                                btnInfo.visibility = View.GONE
                            }
                        }

                        // Each emission gets a new layout manager and adapter. If participant is
                        // null, the adapter becomes null and the list shows nothing.
                        layoutManager = LinearLayoutManager(requireContext())
                        leaderboardAdapter = leaderboardModel.rankingDetails?.participant?.let { models ->
                            LeaderboardAdapter(models)
                        }

                        recView.layoutManager = layoutManager
                        recView.adapter = leaderboardAdapter
                    }
                }
                // Runs only after the flow completes. It also hides the overlay when no emission
                // ever did.
                leaderboardBinding.clProgress.visibility = View.GONE
                // A failed request ends the flow without a leaderboard: the rider is told.
                if (!received) Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show()
            }

            // Going through the dispatcher lets any registered back callbacks run before the
            // default back action.
            toolbar.backImage.setSafeOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // The cast assumes the host is CricketPredictionActivity; under any other activity it
            // throws ClassCastException.
            btnInfo.setSafeOnClickListener {
                YuluConsumerApplication.getInstance().logEvent("CRICKET_LEADERBOARD-INFO_CTA-BTN")

                (requireActivity() as CricketPredictionActivity)
                    .fragmentTransactionUtil(CricketPredictionWebPage::class.java.name, addToBackstack = true, fragment = CricketPredictionWebPage().apply {
                        // The web page fragment reads its URL under the key "webUrl", and its
                        // arguments are set before the transaction is handed off.
                        Bundle().apply {
                            putString("webUrl", leaderboardModel.infoUrl)
                        }.also { bundle ->
                            arguments = bundle
                        }
                    })
            }
        }
    }
}
