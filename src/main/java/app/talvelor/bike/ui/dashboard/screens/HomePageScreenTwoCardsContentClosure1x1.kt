package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Click wrapper for first of two dashboard cards. */
class HomePageScreenTwoCardsContentClosure1x1(
    private val onCardSelected: (HomePageCard) -> Unit,
    private val cards: List<HomePageCard>
) : Function0<Unit> {
    override fun invoke() {
        // Throws on click if cards is empty.
        onCardSelected(cards[0])
    }
}
