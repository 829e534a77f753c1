/*
 * Builds the rows of the referral list from a captured UiState. It reads filteredReferralsList
 * once and passes its size, a null, a ReferralItemContentType using NullItemKey and a
 * ComposableLambdaImpl around ReferralItemContent to the lazy list content.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

// Adds one lazy list item per filtered referral, without item keys.
internal class ReferralsListScreenReferralsListScreenClosure2x1x1(
    private val uiState: ReferralsListViewModel.UiState,
    private val onReferAgainClick: (UserReferralModel) -> Unit,
    private val onPhoneCallClick: (UserReferralModel) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Both helpers get this same list reference, so any index below list.size names the same
        // referral in each.
        val list = uiState.filteredReferralsList
        (lazyListScope as LazyListIntervalContent).d(
            list.size,
            null,
            ReferralItemContentType(NullItemKey, list),
            ComposableLambdaImpl(
                -632812321,
                ReferralItemContent(list, uiState, onReferAgainClick, onPhoneCallClick),
                true
            )
        )
    }
}
