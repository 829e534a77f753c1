/*
 * Keeps the shared and rental counts, a modifier, change flags and a default mask, and calls
 * ReferralListCountsHeader again with them each time it is invoked.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that recomposes ReferralListCountsHeader with the captured arguments.
internal class ReferralsListScreenReferralListCountsHeaderClosure2(
    private val sharedCount: Int,
    private val rentalCount: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The int argument is ignored. Flags gain bit 0x01, so stored 0x30 reaches updateChangedFlags
     * as 0x31.
     */
    override fun invoke(composer: Composer, value: Int) {
        ReferralListCountsHeader(
            sharedCount = sharedCount,
            rentalCount = rentalCount,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001),
            default = defaultMask
        )
    }
}
