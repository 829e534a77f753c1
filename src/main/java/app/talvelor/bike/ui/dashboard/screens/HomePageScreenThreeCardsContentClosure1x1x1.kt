package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Click wrapper for first of three dashboard cards. */
class HomePageScreenThreeCardsContentClosure1x1x1(
    private val onCardSelected: (HomePageCard) -> Unit,
    private val cards: List<HomePageCard>
) : Function0<Unit> {
    override fun invoke() {
        // Throws on click if cards is empty; callers must pass at least one card.
        onCardSelected(cards[0])
    }
}
