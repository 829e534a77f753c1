/*
 * Owner producer for a view-model delegate that always returns the captured fragment itself.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment

class SelfBatterySwapFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
