package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

class HomePageScreenMoreThanFourCardsScreenInvokeInlinedItemsDefaultClosure1x2(
  private val key: Function1<Any?, Any>,
  private val cards: List<HomePageCard>
): Function1<Int, Any?> {
  // Maps an item index to the key of the card at that index
  override fun invoke(index: Int): Any? {
    // The index must lie in 0 until cards.size. Keys from key must be unique, or the lazy grid
    // rejects them.
    return key(cards[index])
  }
}
