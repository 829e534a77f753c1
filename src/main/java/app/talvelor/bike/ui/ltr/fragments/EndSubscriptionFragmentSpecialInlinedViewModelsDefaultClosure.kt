/*
 * Supplies the fragment itself as the store owner, so ViewModels are scoped to this fragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment

class EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
