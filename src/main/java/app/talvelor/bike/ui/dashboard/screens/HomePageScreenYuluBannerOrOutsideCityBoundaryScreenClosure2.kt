/*
 * Calls YuluBannerOrOutsideCityBoundaryScreen again with the modifier, the four nullable strings
 * and the masks captured from its earlier call.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts the Yulu banner screen on recomposition. */
class HomePageScreenYuluBannerOrOutsideCityBoundaryScreenClosure2(
    private val modifier: Modifier,
    private val imageUrl: String?,
    private val header: String?,
    private val subHeader: String?,
    private val ctaActionUrl: String?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The Int argument is ignored. The composer follows the strings, then changed with its
        // lowest bit set, then default.
        YuluBannerOrOutsideCityBoundaryScreen(
            modifier,
            imageUrl,
            header,
            subHeader,
            ctaActionUrl,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
