/*
 * Keeps a ReferralsListViewModel, six callbacks and change flags, and calls the
 * ReferralsListScreen overload that takes the view model again with them on each invoke. Unlike
 * ReferralsListScreenReferralsListScreenClosure3, it captures the view model rather than a
 * UiState.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

// Restart lambda that recomposes the view-model based ReferralsListScreen.
internal class ReferralsListScreenReferralsListScreenClosure(
    private val viewModel: ReferralsListViewModel,
    private val onTabSelected: (String, Boolean) -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onReferAgainClick: (UserReferralModel) -> Unit,
    private val onPhoneCallClick: (UserReferralModel) -> Unit,
    private val onReferNowClicked: () -> Unit,
    private val onSearchFieldFocused: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The int argument is unused, and no default mask is kept, so every parameter is passed each
     * time.
     */
    override fun invoke(composer: Composer, value: Int) {
        // Flags are ORed with 1 first, so 0x00 goes to updateChangedFlags as 0x01.
        ReferralsListScreen(
            viewModel = viewModel,
            onTabSelected = onTabSelected,
            onQueryChanged = onQueryChanged,
            onReferAgainClick = onReferAgainClick,
            onPhoneCallClick = onPhoneCallClick,
            onReferNowClicked = onReferNowClicked,
            onSearchFieldFocused = onSearchFieldFocused,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001)
        )
    }
}
