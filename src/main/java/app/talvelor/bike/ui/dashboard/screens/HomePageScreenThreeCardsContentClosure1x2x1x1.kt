package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Click wrapper for second of three dashboard cards. */
class HomePageScreenThreeCardsContentClosure1x2x1x1(
    private val onCardSelected: (HomePageCard) -> Unit,
    private val cards: List<HomePageCard>
) : Function0<Unit> {
    override fun invoke() {
        // Needs at least two cards, or the click throws.
        onCardSelected(cards[1])
    }
}
