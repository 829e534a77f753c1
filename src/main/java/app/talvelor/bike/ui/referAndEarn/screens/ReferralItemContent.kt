/*
 * Draws one referral row of a lazy list for an item index. It sets change bits for the scope and
 * the index, may return early, and otherwise calls userListItem with the indexed referral, the
 * selected tab and share progress from the captured UiState, and both click callbacks. Its list is
 * the same one ReferralItemContentType indexes.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

class ReferralItemContent(
    private val items: List<Any>,
    private val uiState: ReferralsListViewModel.UiState,
    private val onReferAgainClick: (UserReferralModel) -> Unit,
    private val onPhoneCallClick: (UserReferralModel) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // Bits the caller already set within 0x06 are kept, and the composer supplies 0x04 or 0x02
        // only when both are clear; the 0x30 check below works the same way for the index.
        if ((changed and 0x00000006) == 0) {
            changed = changed or if ((composer as ComposerImpl).f(lazyItemScope)) 0x00000004 else 0x00000002
        }

        if ((changed and 0x00000030) == 0) {
            changed = changed or if ((composer as ComposerImpl).d(index)) 0x00000020 else 0x00000010
        }

        // Skip the item when nothing it depends on has changed.
        if ((changed and 0x00000093) == 0x00000092) {
            if ((composer as ComposerImpl).A()) {
                composer.Q()
                return
            }
        }

        // Throws if index lies outside items or the entry is not a UserReferralModel.
        val referral = items[index] as UserReferralModel
        (composer as ComposerImpl).X(-193654036)
        val item = uiState
        userListItem(
            referral = referral,
            selectedTab = item.selectedTab,
            isLoading = item.shareInProgress,
            onReferAgainClick = onReferAgainClick,
            onPhoneCallClick = onPhoneCallClick,
            composer = composer,
            changed = changed and 0x0000000E shr 0x00000003 and 0x0000000E
        )
        composer.r(false)
    }
}
