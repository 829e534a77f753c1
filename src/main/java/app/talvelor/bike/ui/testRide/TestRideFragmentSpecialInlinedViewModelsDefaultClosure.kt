/*
 * Returns the fragment it was given every time it is invoked, as a function with no arguments.
 */
package app.talvelor.bike.ui.testRide

import androidx.fragment.app.Fragment

class TestRideFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
