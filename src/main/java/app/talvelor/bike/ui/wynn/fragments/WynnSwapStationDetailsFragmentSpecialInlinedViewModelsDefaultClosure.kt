/*
 * Owner producer that returns the same fragment on every call.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment

class WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
