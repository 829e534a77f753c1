/*
 * Returns the same captured fragment on every call, so it can serve wherever a ()->Fragment
 * producer is expected.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment

class BatterySwapProcessFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment:Fragment):()->Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
