/*
 * Registers the card list as items of a lazy grid. invoke hands the grid three things: one item
 * per card, a per-index selector built from the supplied key object and the cards, and a wrapped
 * MoreThanFourCardsItemLambda that draws each card and routes clicks to onCardSelected.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a
import app.talvelor.bike.models.homePageAssets.HomePageCard

/** Adds the MoreThanFourCards card items to the grid. */
class HomePageScreenMoreThanFourCardsScreenClosure(
    private val cards: List<HomePageCard>,
    private val onCardSelected: (HomePageCard) -> Unit
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val items = cards
        val onCardSelected = onCardSelected
        // The selector applies this object to the card at each index.
        val itemKey = HomePageScreenMoreThanFourCardsScreenInvokeInlinedItemsDefaultClosure1x1
        // An empty list adds no items.
        val itemCount = items.size
        val itemKeySelector = MoreThanFourCardsContentTypeLambda(itemKey, items)
        val itemContent = MoreThanFourCardsItemLambda(items, onCardSelected)
        val composableLambda = a
        val composableLambdaImpl = ComposableLambdaImpl(699646206, itemContent, true)
        (lazyGridScope as LazyGridIntervalContent).items(
            itemCount,
            null,
            null,
            itemKeySelector,
            composableLambdaImpl
        )
    }
}
