/*
 * Stores the arguments of one earningLeaderboardCard call and runs it again with whichever
 * Composer invoke receives.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenEarningLeaderboardCardClosure3(
    private val modifier: Modifier,
    private val userData: String?,
    private val title: String?,
    private val imageId: Int,
    private val onClick: Function0<Unit>?,
    private val changed: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // userData, title and onClick may be null and are handed on as stored. changed is ORed
        // with 1 before updateChangedFlags, and i is unused.
        earningLeaderboardCard(
            modifier,
            userData,
            title,
            imageId,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
