package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the fragment's card list with [cards], giving each card the current card detail state,
 * and notifies the adapter.
 */
internal class WynnHomePageFragmentFetchHomePageCardsClosure1x1x2x1(
    private val fragment: WynnHomePageFragment,
    private val cards: ArrayList<WynnActiveHomeCard>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The list is cleared and refilled in a single call, so the adapter is only notified after the
     * new contents are complete.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.cardItems.clear()
        // Each card's state is copied from cardDetail before the cards are added. If cardDetail is
        // null, every card's state is set to null.
        cards.forEach { it.state = fragment.cardDetail?.state }
        fragment.cardItems.addAll(cards)
        // A full dataset change is reported, because both the item count and every item may have
        // changed.
        fragment.cardAdapter.notifyDataSetChanged()
    }
}
