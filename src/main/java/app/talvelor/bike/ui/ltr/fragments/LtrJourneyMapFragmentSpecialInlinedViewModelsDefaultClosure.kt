/*
 * Returns the fragment itself as the default view model owner.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment

class LtrJourneyMapFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
