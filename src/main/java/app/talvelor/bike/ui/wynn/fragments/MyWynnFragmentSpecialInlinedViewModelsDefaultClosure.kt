/*
 * Returns the same fragment it was built with, each time it is invoked.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment

class MyWynnFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
