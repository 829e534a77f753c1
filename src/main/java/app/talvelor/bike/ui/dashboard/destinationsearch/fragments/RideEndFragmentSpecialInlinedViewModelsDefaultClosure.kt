/*
 * Returns the same fragment on every call, wherever a fragment producer function is expected.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.Fragment

// Supplies the fragment instance.
class RideEndFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
