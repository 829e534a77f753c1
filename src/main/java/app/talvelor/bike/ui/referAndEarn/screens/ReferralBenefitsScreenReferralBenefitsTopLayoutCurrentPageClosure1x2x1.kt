/*
 * Returns the pager's current page on every call, so each read gets the live index, not a copy.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.pager.PagerState

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutCurrentPageClosure1x2x1(private val pagerState: PagerState) : Function0<Int> {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
