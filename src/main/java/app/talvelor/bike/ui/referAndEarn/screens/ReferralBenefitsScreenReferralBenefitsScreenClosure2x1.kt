/*
 * Fills a LazyColumn scope in a fixed order. First comes a top-layout entry built from the ui
 * state, the leaderboard flag and the two list callbacks, then either a progress indicator or one
 * entry per referral benefit, then a spacer. The benefit entries draw through
 * ReferralBenefitItemLambda. Their content-type lambda wraps ReferralBenefitsItemsNoKeyLambda, so
 * every entry's content type is null.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitsScreenClosure2x1(
    private val uiState: ReferralBenefitsUiState,
    private val isReferralLeaderboardEnabled: Boolean,
    private val onReferralsListClicked: () -> Unit,
    private val onLeaderboardClicked: () -> Unit,
    private val onShareClick: (ReferralBenefitModel) -> Unit,
    private val onReferClick: (ReferralBenefitModel) -> Unit,
):Lambda<Unit>(1),Function1<LazyListScope?, Unit>{
    override fun invoke(p1: LazyListScope?) {
        val `$this$LazyColumn` = p1;
        a.c(`$this$LazyColumn`,
            ComposableLambdaImpl(-1593694191,ReferralBenefitsTopLayoutItemLambda(
                uiState,
                isReferralLeaderboardEnabled,
                onReferralsListClicked,
                onLeaderboardClicked,
        ),true))

        // inProgress takes precedence over a loaded response: while it is true, no benefit entries
        // are passed even if benefitsResponse is set.
        if(uiState.inProgress){
            a.c(`$this$LazyColumn`,ComposableSingletonsReferralBenefitsScreen.progressIndicatorLambda)
        }else{
            // A missing response gives an empty list, so 0 is passed as the size. The cast below
            // throws if the scope is not a LazyListIntervalContent.
            val referralBenefits:List<ReferralBenefitModel> = uiState.benefitsResponse?.referralBenefits ?: emptyList()
            (`$this$LazyColumn` as LazyListIntervalContent).d(referralBenefits.size, null, ReferralBenefitsItemContentTypeLambda(ReferralBenefitsItemsNoKeyLambda ,referralBenefits),
                ComposableLambdaImpl(-632812321,ReferralBenefitItemLambda(referralBenefits,uiState,onShareClick,onReferClick),true)
                )
        }
        a.c(`$this$LazyColumn`,ComposableSingletonsReferralBenefitsScreen.spacerLambda)
    }
}
