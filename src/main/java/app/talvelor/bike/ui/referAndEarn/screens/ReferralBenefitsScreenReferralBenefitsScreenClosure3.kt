/*
 * Forwards the captured ui state, leaderboard flag and five callbacks positionally to
 * referralBenefitsContent, so their order must match that function's parameter order. As in the
 * other screen closures, p2 is not read. The captured changed value gets bit 0 set before
 * RecomposeScopeImplKt.a, so 8 becomes 9.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitsScreenClosure3(
    private val uiState: ReferralBenefitsUiState,
    private val isReferralLeaderboardEnabled:Boolean,
    private val onReferralsListClicked:Function0<Unit>,
    private val onLeaderboardClicked:Function0<Unit>,
    private val onShareClick:Function1<ReferralBenefitModel, Unit>,
    private val onReferClick:Function1<ReferralBenefitModel, Unit>,
    private val onToastHidden:Function0<Unit>,
    private val changed: Int
):Lambda<Unit>(2),Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1
        val changed = changed
        referralBenefitsContent(
            uiState,
            isReferralLeaderboardEnabled,
            onReferralsListClicked,
            onLeaderboardClicked,
            onShareClick,
            onReferClick,
            onToastHidden,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }
}
