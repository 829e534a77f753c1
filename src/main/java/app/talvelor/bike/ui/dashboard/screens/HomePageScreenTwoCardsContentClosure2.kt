/*
 * Calls TwoCardsContent again with the modifier, cards, callback and masks kept from the earlier
 * call.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Restarts the TwoCards content on recomposition. */
class HomePageScreenTwoCardsContentClosure2(
    private val modifier: Modifier,
    private val cards: List<HomePageCard>,
    private val onCardSelected: (HomePageCard) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The Int argument is not read. The masks go first with changed's lowest bit set, then the
        // composer, matching TwoCardsContent's parameter order.
        TwoCardsContent(
            updateChangedFlags(changed or 1),
            default,
            composer,
            modifier,
            cards,
            onCardSelected
        )
    }
}
