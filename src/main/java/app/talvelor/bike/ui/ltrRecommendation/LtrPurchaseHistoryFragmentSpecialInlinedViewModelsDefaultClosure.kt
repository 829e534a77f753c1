/*
 * Zero-argument function that always returns the fragment given to its constructor.
 */
package app.talvelor.bike.ui.ltrRecommendation

import androidx.fragment.app.Fragment

class LtrPurchaseHistoryFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
