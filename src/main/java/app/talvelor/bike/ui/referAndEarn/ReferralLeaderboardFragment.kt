/*
 * Shows the leaderboard in Compose. The board's data comes from a LeaderboardViewModel scoped to
 * this fragment. Moving to another screen and holding the referral code are the job of the
 * ReferralBenefitsViewModel, which is scoped to the activity and shared by the refer-and-earn
 * fragments. "Refer now" logs a tap and sets CREATE_USER_REFERRAL on that shared model. Once the
 * view exists, the stored referral code is copied into the shared model as well.
 */
package app.talvelor.bike.ui.referAndEarn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity.Screen
import app.talvelor.bike.ui.referAndEarn.screens.LeaderboardScreen
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The referral leaderboard; "refer now" leads to the form that refers a friend. */
@AndroidEntryPoint
class ReferralLeaderboardFragment : Hilt_ReferralLeaderboardFragment() {

    @Inject
    lateinit var application: YuluConsumerApplication

    /**
     * viewModels() ties this model to the fragment, so the board's state ends with the fragment.
     */
    private val viewModel: LeaderboardViewModel by viewModels()
    /**
     * activityViewModels() gives the instance that the other refer-and-earn fragments use, so the
     * screen and code written here are the ones they read.
     */
    private val benefitsViewModel: ReferralBenefitsViewModel by activityViewModels()
    private val analytics = ReferralAnalytics()

    /**
     * The view is a ComposeView with no XML layout, so inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LeaderboardScreen(
                    viewModel = viewModel,
                    onReferNowClicked = {
                        analytics.trackTap("REF-LEADERBOARD_REFER-NOW_CTA-BTN")
                        benefitsViewModel.setScreen(Screen.CREATE_USER_REFERRAL)
                    }
                )
            }
        }
    }

    /**
     * A null code is stored as an empty string, never as null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the user's code, which the form that "refer now" opens shares (the leaderboard may be the first screen)
        ReferAndEarnRepo(requireContext()).referralCodeLiveData.observe(viewLifecycleOwner) { benefitsViewModel.referralCode = it ?: "" }
    }

    /**
     * Takes no arguments; the fragment reads everything it needs from its view models.
     */
    companion object {
        fun newInstance(): ReferralLeaderboardFragment = ReferralLeaderboardFragment()
    }
}
