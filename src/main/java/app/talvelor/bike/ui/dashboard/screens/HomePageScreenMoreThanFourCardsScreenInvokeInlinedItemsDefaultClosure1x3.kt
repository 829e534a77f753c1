package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import app.talvelor.bike.models.homePageAssets.HomePageCard

class HomePageScreenMoreThanFourCardsScreenInvokeInlinedItemsDefaultClosure1x3(
  private val span: Function2<LazyGridItemSpanScope?, Any?, GridItemSpan>,
  private val cards: List<HomePageCard>
): Function2<LazyGridItemSpanScope?, Int, GridItemSpan> {
  // Maps an item index to the span of the card at that index
  override fun invoke(
    firstArg: LazyGridItemSpanScope?,
    secondArg: Int
  ): GridItemSpan {
    // The index has to be a valid position in cards; the span lambda receives the card itself, not
    // its index.
    return span(firstArg, cards[secondArg])
  }
}
