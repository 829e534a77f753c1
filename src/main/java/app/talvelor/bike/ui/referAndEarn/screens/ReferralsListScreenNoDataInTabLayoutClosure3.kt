/*
 * Stores the four arguments of a NoDataInTabLayout call with its change flags and default mask,
 * and repeats that call with whichever composer invoke receives.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that recomposes NoDataInTabLayout with the captured arguments.
internal class ReferralsListScreenNoDataInTabLayoutClosure3(
    private val selectedTab: String,
    private val hasTabData: Boolean,
    private val searchQuery: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The int argument is ignored, and the stored fields never change between calls.
     */
    override fun invoke(composer: Composer, value: Int) {
        NoDataInTabLayout(
            selectedTab = selectedTab,
            hasTabData = hasTabData,
            searchQuery = searchQuery,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001),
            default = defaultMask
        )
    }
}
