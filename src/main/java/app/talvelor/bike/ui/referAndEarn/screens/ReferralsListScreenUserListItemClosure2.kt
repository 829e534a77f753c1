/*
 * Re-runs UserListItem for one captured referral, with the same selected tab, share flag and two
 * click callbacks. The changedFlags argument of invoke is unused; the stored changed value ORed
 * with 1 goes through RecomposeScopeImplKt.a, as the tab-and-search restart closure does.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.models.referrals.UserReferralModel

internal class ReferralsListScreenUserListItemClosure2(
    private val referral: UserReferralModel,
    private val selectedTab: String,
    private val shareInProgress: Boolean,
    private val onReferAgainClick: (referral: UserReferralModel) -> Unit,
    private val onPhoneCallClick: (referral: UserReferralModel) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        UserListItem(
            referral,
            selectedTab,
            shareInProgress,
            onReferAgainClick,
            onPhoneCallClick,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }

}
