/*
 * Captures every argument of one customProgressBar call, including the nullable labels list and
 * both Long badge values, and repeats that call against the Composer passed to invoke.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenCustomProgressBarClosure2(
    private val modifier: Modifier,
    private val progress: Float,
    private val labels: List<String>?,
    private val highlightedLabelIndex: Int,
    private val defaultBadgeColor: Long,
    private val badgeColor: Long,
    private val changed: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Parameter i is unused. changed gains its lowest bit through or 1 before
        // updateChangedFlags, while defaultBits is forwarded unchanged.
        customProgressBar(
            modifier,
            progress,
            labels,
            highlightedLabelIndex,
            defaultBadgeColor,
            badgeColor,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
