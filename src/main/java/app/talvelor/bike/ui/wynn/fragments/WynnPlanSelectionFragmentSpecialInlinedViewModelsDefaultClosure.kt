/*
 * Supplies the fragment itself whenever the view-model lookup asks for its owner.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment

class WynnPlanSelectionFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
