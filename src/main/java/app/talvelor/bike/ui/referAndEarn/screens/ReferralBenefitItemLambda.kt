/*
 * Draws one benefit card for a lazy list row. The row index picks a model from the captured list,
 * which goes to referralBenefitCard with the share flag and both callbacks, unless the dirty flags
 * and composer.A() lead to Q() and an early return.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ReferralBenefitItemLambda(
    private val `$referralBenefits`:List<ReferralBenefitModel>,
    private val uiState:ReferralBenefitsUiState,
    private val onShareClick:Function1<ReferralBenefitModel, Unit>,
    private val onReferClick:Function1<ReferralBenefitModel, Unit>
):Lambda<Unit>(4), Function4<LazyItemScope?, Int, Composer?, Int, Unit> {

    override fun invoke(p1: LazyItemScope?, p2: Int, p3: Composer?, p4: Int) {
        val `$this$items` = p1
        val index = p2
        // The cast throws if the composer is null or is not a ComposerImpl.
        val composer = p3 as ComposerImpl
        val `$changed` = p4
        // Recompute the change flags for the scope and index arguments
        var `$dirty` = `$changed`
        if (`$changed` and 6 == 0) {
            `$dirty` = `$changed` or if (composer.f(`$this$items`)) 4 else 2
        }
        if (`$changed` and 48 == 0) {
            `$dirty` = `$dirty` or if (composer.d(index)) 32 else 16
        }
        // The row is skipped only when bit 0 is clear and bits 1, 4 and 7 are set. For example,
        // $changed = 128 with f and d both false gives dirty = 128 or 2 or 16 = 146.
        if ((`$dirty` and 147) == 146 && composer.A()) {
            composer.Q()
            return
        }
        // An index outside the list makes get throw IndexOutOfBoundsException.
        val model = `$referralBenefits`.get(index)
        composer.X(325997019)
        // Every card gets the same shareInProgress value and 16 dp of top padding. The flags
        // argument is 384 for any dirty: (dirty and 14) is at most 14, shifting it right by 3
        // leaves 0 or 1, and and 14 clears that.
        referralBenefitCard(
            model = model,
            isShareLoader = uiState.shareInProgress,
            modifier = Modifier.padding(top = 16.dp),
            onShareClick,
            onReferClick,
            composer, ((`$dirty` and 14) shr 3 and 14) or 384, 0)
        composer.r(false)
    }
}
