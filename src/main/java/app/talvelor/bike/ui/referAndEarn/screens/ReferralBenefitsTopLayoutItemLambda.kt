/*
 * Draws the top section of the benefits list from the captured ui state. When a response is
 * present, it goes to referralBenefitsTopLayout with the leaderboard flag, a details flag taken
 * from it and the two list callbacks; with no response nothing is drawn.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsTopLayoutItemLambda(
    private val uiState: ReferralBenefitsUiState,
    private val isReferralLeaderboardEnabled: Boolean,
    private val onReferralsListClicked: Function0<Unit>,
    private val onLeaderboardClicked: Function0<Unit>,
):Lambda<Unit>(3),Function3<LazyItemScope?, Composer?, Int, Unit>{

    override fun invoke(p1: LazyItemScope?, p2: Composer?, p3: Int) {
        val `$this$items` = p1
        val item = p2
        val `$changed` = p3
        // (changed and 81) == 16 holds only when bit 4 is set and bits 0 and 6 are clear, so 16 or
        // 48 take this path while 17 does not. Only then is the composer cast and checked with
        // A().
        if(`$changed` and 81==16){
            val composer2=item as ComposerImpl
            if(composer2.A()){
                composer2.Q();
                return
            }
        }
        uiState.benefitsResponse?.let {
            referralBenefitsTopLayout(
                it,
                isReferralLeaderboardEnabled,
                it.showReferralDetails==true,
                modifier = SizeKt.g(Modifier),
                onReferralsListClicked,
                onLeaderboardClicked,
                composer = item,
                changed=3080,
                changed1=0)
        }
    }
}
