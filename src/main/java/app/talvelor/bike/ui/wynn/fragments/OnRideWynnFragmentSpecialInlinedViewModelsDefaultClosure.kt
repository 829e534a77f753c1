/*
 * Supplies the fragment itself as the owner, unchanged on every call.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment

class OnRideWynnFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
