/*
 * Holds the arguments of one carouselItem call and replays that call with whichever Composer
 * invoke receives.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenCarouselItemClosure2(
    private val modifier: Modifier,
    private val imageUrl: String,
    private val title: String,
    private val subtitle: String,
    private val changed: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The incoming Int i is ignored. The stored changed mask is ORed with 1 before
        // updateChangedFlags, and defaultBits passes through as captured.
        carouselItem(
            modifier,
            imageUrl,
            title,
            subtitle,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
