/*
 * Replays MoreThanFourCardsScreen with the modifier, cards, callback and masks captured when this
 * closure was built.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Restarts the MoreThanFourCards screen on recomposition. */
class HomePageScreenMoreThanFourCardsScreenClosure2(
    private val modifier: Modifier,
    private val cards: List<HomePageCard>,
    private val onCardSelected: (HomePageCard) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The Int from the composer is ignored. The saved changed mask gets its lowest bit set,
        // and the arguments follow MoreThanFourCardsScreen's order, with the masks before the
        // composer.
        MoreThanFourCardsScreen(
            updateChangedFlags(changed or 1),
            default,
            composer,
            modifier,
            cards,
            onCardSelected
        )
    }
}
