/*
 * Keeps the title, click callback and modifier of a NoDataLayout call with its change flags and
 * default mask, and repeats the call on each invoke using the given composer.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that recomposes NoDataLayout with the captured arguments.
internal class ReferralsListScreenNoDataLayoutClosure2(
    private val title: String,
    private val onReferNowClicked: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The int argument goes unused. Flags are ORed with 1 before updateChangedFlags, so 0x00
     * becomes 0x01.
     */
    override fun invoke(composer: Composer, value: Int) {
        NoDataLayout(
            modifier = modifier,
            title = title,
            changed = updateChangedFlags(changedFlags or 0x00000001),
            default = defaultMask,
            composer = composer,
            onReferNowClicked = onReferNowClicked
        )
    }
}
