/*
 * A suspend block that swaps the fragment's card list for a fetched one, leaving each card's state
 * as fetched.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the fragment's card list with [cards] and notifies the adapter.
 */
internal class WynnHomePageFragmentFetchHomePageCardsClosure1x1x3x2x1x1(
    private val fragment: WynnHomePageFragment,
    private val cards: ArrayList<WynnActiveHomeCard>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first means the list ends up holding only the fetched cards.
        fragment.cardItems.clear()
        fragment.cardItems.addAll(cards)
        // Called last, so the refresh sees the finished list.
        fragment.cardAdapter.notifyDataSetChanged()
    }
}
