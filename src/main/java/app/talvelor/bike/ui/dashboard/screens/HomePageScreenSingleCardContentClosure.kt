package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Click wrapper for a single dashboard card. */
class HomePageScreenSingleCardContentClosure(
    private val onCardSelected: (HomePageCard) -> Unit,
    private val card: HomePageCard
) : Function0<Unit> {
    override fun invoke() {
        // Passes the captured card as is, without re-reading any list.
        onCardSelected(card)
    }
}
