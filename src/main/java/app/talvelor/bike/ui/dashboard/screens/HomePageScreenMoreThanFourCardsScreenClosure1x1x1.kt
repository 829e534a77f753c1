/*
 * Click action bound to one specific card, which it passes to the selection callback when invoked.
 */
package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenMoreThanFourCardsScreenClosure1x1x1(
  private val onCardSelected: (HomePageCard) -> Unit,
  private val card: HomePageCard
): Function0<Unit> {
  override fun invoke() {
    onCardSelected(card)
  }
}
