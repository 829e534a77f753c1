/*
 * Replays a dotsIndicatorLazyRow call with the captured page index and page count.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenDotsIndicatorLazyRowClosure2(
    private val currentPage: Int,
    private val pageCount: Int,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Here the adjusted flag mask comes before the Composer in the argument list, and no
        // default-bits mask is passed.
        dotsIndicatorLazyRow(
            currentPage,
            pageCount,
            updateChangedFlags(changed or 1),
            composer
        )
    }
}
