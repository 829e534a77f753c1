package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Click wrapper for second of two dashboard cards. */
class HomePageScreenTwoCardsContentClosure1x2(
    private val onCardSelected: (HomePageCard) -> Unit,
    private val cards: List<HomePageCard>
) : Function0<Unit> {
    override fun invoke() {
        // Needs at least two cards, or the click throws.
        onCardSelected(cards[1])
    }
}
