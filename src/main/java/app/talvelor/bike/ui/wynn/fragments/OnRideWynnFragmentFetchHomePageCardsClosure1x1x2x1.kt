/*
 * Replaces the fragment's cards list in place with the given cards and tells the adapter to
 * redraw, returning null when no adapter is set.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.homePage.WynnActiveHomeCard
import kotlinx.coroutines.CoroutineScope

class OnRideWynnFragmentFetchHomePageCardsClosure1x1x2x1(
    private val fragment: OnRideWynnFragment,
    private val card: ArrayList<WynnActiveHomeCard>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        fragment.cards.clear()
        fragment.cards.addAll(card)
        return fragment.cardAdapter?.notifyDataSetChanged()
    }
}
