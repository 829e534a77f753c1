/*
 * Lists the user's referrals in Compose. A ReferralsListViewModel scoped to this fragment fetches
 * them once the view exists and filters them by tab and search text. Refer again and refer now
 * both log a tap and then set CREATE_USER_REFERRAL on the ReferralBenefitsViewModel, which is
 * scoped to the activity and shared by the refer-and-earn fragments. Calling a referral opens the
 * dialler. Every action except changing the search text sends a tap event; focusing the search
 * field sends its own.
 */
package app.talvelor.bike.ui.referAndEarn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity.Screen
import app.talvelor.bike.ui.referAndEarn.screens.referralsListScreen
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's referrals, pending and successful, with a search by name; a referral can be called
 * or referred again, and an empty list leads to the form that refers a friend.
 */
@AndroidEntryPoint
class ReferralsListFragment : Hilt_ReferralsListFragment() {

    @Inject
    lateinit var application: YuluConsumerApplication

    /**
     * Scoped to this fragment, so the fetched list and the chosen tab last only as long as the
     * fragment.
     */
    private val viewModel: ReferralsListViewModel by viewModels()
    /**
     * The activity-scoped model shared with the other refer-and-earn fragments; it is used here
     * only to change the screen.
     */
    private val benefitsViewModel: ReferralBenefitsViewModel by activityViewModels()
    private val analytics = ReferralAnalytics()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // A tab change filters with the query the screen hands over. A search change keeps
                // the tab that is currently in uiState, so typing never resets the tab.
                referralsListScreen(
                    model = viewModel,
                    onTabSelected = { tab, query ->
                        analytics.trackTap("REF-REFERRALS_TAB_CTA-BTN")
                        viewModel.filterReferrals(tab, query)
                    },
                    onSearchChanged = { query -> viewModel.filterReferrals(viewModel.uiState.value.selectedTab, query) },
                    onReferAgain = {
                        analytics.trackTap("REF-REFERRALS_REFER-AGAIN_CTA-BTN")
                        benefitsViewModel.setScreen(Screen.CREATE_USER_REFERRAL)
                    },
                    onCall = { referral -> callReferral(referral) },
                    onReferNow = {
                        analytics.trackTap("REF-REFERRALS_REFER-NOW_CTA-BTN")
                        benefitsViewModel.setScreen(Screen.CREATE_USER_REFERRAL)
                    },
                    onSearchFocused = { analytics.trackTap("REF-REFERRALS_SEARCH_FORM") }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no location fix both coordinates fall back to 0.0 and the fetch still runs: a null
        // latLng gives fetchReferrals(0.0, 0.0).
        val latLng = LocationHelper.getInstance().latLng
        viewModel.fetchReferrals(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
    }

    /** Opens the dialler with the referred friend's number. */
    private fun callReferral(referral: UserReferralModel) {
        // ACTION_DIAL only fills in the dialler and places no call, so no call permission is
        // needed.
        analytics.trackTap("REF-REFERRALS_CALL_CTA-BTN")
        // Missing parts become empty strings: a null countryCode with phoneNumber "12345" gives
        // "tel:12345", and both null give "tel:".
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${referral.countryCode.orEmpty()}${referral.phoneNumber.orEmpty()}")))
    }

    companion object {
        fun newInstance(): ReferralsListFragment = ReferralsListFragment()
    }
}
