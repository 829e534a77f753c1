/*
 * Keeps a number string, a label string and change flags, and calls ReferralCountLayout again with
 * them on each invoke.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda that recomposes ReferralCountLayout with the captured arguments.
internal class ReferralsListScreenReferralCountLayoutClosure2(
    private val number: String,
    private val label: String,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * No default mask is stored, so both strings are always passed, and the int argument is
     * unused.
     */
    override fun invoke(composer: Composer, value: Int) {
        ReferralCountLayout(
            number = number,
            label = label,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001),
        )
    }
}
