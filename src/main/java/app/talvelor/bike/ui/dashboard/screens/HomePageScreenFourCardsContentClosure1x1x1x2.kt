/*
 * Click action that passes the second card in the captured list to the selection callback.
 */
package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenFourCardsContentClosure1x1x1x2(
  private val onCardSelected: (HomePageCard) -> Unit,
  private val cards: List<HomePageCard>
): Function0<Unit> {
  override fun invoke() {
    // Index 1 is read only at call time, so a list with fewer than two cards throws here.
    onCardSelected(cards[1])
  }
}
