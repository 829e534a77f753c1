/*
 * Forwards the captured view model and five callbacks to referralBenefitsScreen with the given
 * composer. The flags come from the constructor, not from p2. The captured value gets bit 0 set
 * and is passed through RecomposeScopeImplKt.a, so a captured 0 arrives as a(1).
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenReferralBenefitsScreenClosure(
    private val viewModel:ReferralBenefitsViewModel,
    private val onReferralsListClicked:Function0<Unit>,
    private val onLeaderboardClicked:Function0<Unit>,
    private val onShareClick:Function1<ReferralBenefitModel, Unit>,
    private val onReferClick:Function1<ReferralBenefitModel, Unit>,
    private val onToastHidden:Function0<Unit>,
    private val changed: Int,
):Lambda<Unit>(2),Function2<Composer?,Int, Unit>{
    override fun invoke(p1: Composer?, p2: Int) {
        val composer =p1
        // Copies the constructor field into a local of the same name; p2 is never read.
        val changed = changed
        referralBenefitsScreen(
            viewModel=viewModel,
            onReferralsListClicked=onReferralsListClicked,
            onLeaderboardClicked=onLeaderboardClicked,
            onShareClick = onShareClick,
            onReferClick =onReferClick,
            onToastHidden=onToastHidden,
            composer =composer,
            changed=RecomposeScopeImplKt.a(changed or 1))
    }
}
