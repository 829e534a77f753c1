/*
 * Returns the fragment it holds on every call and does no other work.
 */
package app.talvelor.bike.ui.rideCharges

import androidx.fragment.app.Fragment

class RideChargesFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
