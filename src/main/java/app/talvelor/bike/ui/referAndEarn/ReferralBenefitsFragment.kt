package app.talvelor.bike.ui.referAndEarn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity.Screen
import app.talvelor.bike.ui.referAndEarn.screens.ReferralBenefitsScreen
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import app.talvelor.bike.util.DynamicLinkUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The first screen of refer and earn: the referral benefits, the share button and the ways to the
 * user's referrals, the leaderboard and the form that refers a friend.
 */
@AndroidEntryPoint
class ReferralBenefitsFragment : Hilt_ReferralBenefitsFragment() {

    @Inject
    lateinit var application: YuluConsumerApplication

    private val viewModel: ReferralBenefitsViewModel by activityViewModels()
    private val analytics = ReferralAnalytics()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ReferralBenefitsScreen(
                    model = viewModel,
                    onShare = { shareReferral(it) },
                    onLearnMore = {
                        analytics.trackTap("REF-BENEFITS_REFER-FRIEND_CTA-BTN")
                        viewModel.setScreen(Screen.CREATE_USER_REFERRAL)
                    },
                    onEarningsClick = {
                        analytics.trackTap("REF-BENEFITS_EARNINGS_CTA-BTN")
                        viewModel.setScreen(Screen.USER_REFERRALS)
                    },
                    onLeaderboardClick = {
                        analytics.trackTap("REF-BENEFITS_LEADERBOARD_CTA-BTN")
                        viewModel.setScreen(Screen.REFERRAL_LEADERBOARD)
                    },
                    onToastDismiss = { }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's referral code comes from the stored referral response; the share link and
        // the create-referral form use it.
        ReferAndEarnRepo(requireContext()).referralCodeLiveData.observe(viewLifecycleOwner) {
            viewModel.referralCode = it ?: ""
        }
        val latLng = LocationHelper.getInstance().latLng
        viewModel.fetchReferralBenefits(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
    }

    /** Shares the card's text and the referral link (a rental card's link leads to the rentals). */
    private fun shareReferral(benefit: ReferralBenefitModel) {
        analytics.trackTap("REF-BENEFITS_SHARE_CTA-BTN")
        val code = runCatching { viewModel.referralCode }.getOrDefault("")
        val linkType = if (benefit.serviceType == ReferralBenefitModel.TYPE_RENTAL) "rental" else "ride"
        DynamicLinkUtil.createDynamicLinkForReferralsAndShare(requireContext(), linkType, code) { link ->
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // the link is empty where it could not be made: the card's text (with the code) goes alone
                putExtra(Intent.EXTRA_TEXT, "${benefit.shareTextPrefix ?: viewModel.shareMessage ?: ""}\n$link".trim())
            }
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }

    companion object {
        fun newInstance(): ReferralBenefitsFragment = ReferralBenefitsFragment()
    }
}
