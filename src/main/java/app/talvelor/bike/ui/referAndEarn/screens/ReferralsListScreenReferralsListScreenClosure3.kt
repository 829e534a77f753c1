/*
 * Keeps a UiState, six callbacks and change flags, and calls the ReferralsListScreen overload that
 * takes a UiState again with them on each invoke. Each replay uses the state captured when this
 * closure was built, not a view model.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

// Restart lambda that recomposes the state based ReferralsListScreen.
internal class ReferralsListScreenReferralsListScreenClosure3(
    private val uiState: ReferralsListViewModel.UiState,
    private val onReferNowClicked: () -> Unit,
    private val onTabSelected: (String, Boolean) -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onReferAgainClick: (UserReferralModel) -> Unit,
    private val onPhoneCallClick: (UserReferralModel) -> Unit,
    private val onSearchFieldFocused: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The int argument is ignored, and every parameter is passed because no default mask is
     * stored.
     */
    override fun invoke(composer: Composer, value: Int) {
        // Arguments are named, so their order in this call does not matter. Flags are ORed with 1,
        // so 0x02 becomes 0x03.
        ReferralsListScreen(
            uiState = uiState,
            onReferNowClicked = onReferNowClicked,
            onTabSelected = onTabSelected,
            onQueryChanged = onQueryChanged,
            onReferAgainClick = onReferAgainClick,
            onPhoneCallClick = onPhoneCallClick,
            onSearchFieldFocused = onSearchFieldFocused,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001)
        )
    }
}
