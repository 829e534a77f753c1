/*
 * Click action that passes the first card in the captured list to the selection callback.
 */
package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenFourCardsContentClosure1x1x1x1(
  private val onCardSelected: (HomePageCard) -> Unit,
  private val cards: List<HomePageCard>
): Function0<Unit> {
  override fun invoke() {
    // Index 0 is read only at call time, so an empty list throws IndexOutOfBoundsException here.
    onCardSelected(cards[0])
  }
}
